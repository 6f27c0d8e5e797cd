/*
 * Splash screen that shows a Tencent splash ad and closes itself when the ad is dismissed or fails
 * to load. Back and home key presses are swallowed while it is showing.
 */
package com.calranor.OnyxEngine;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.calranor.MonkeyKingEscape.UMC.egame.R;

public class TencentAdActivity extends Activity implements SplashADListener {

  public static final String APPID        = "YOUR_TENCENT_AD_APP_ID";
  public static final String SplashPosID  = "YOUR_TENCENT_SPLASH_POS_ID";

  private SplashAD splashAD;
  private ViewGroup container;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    container = this.findViewById(R.id.splash_container);

    // This activity is passed as the listener, so the callbacks below receive the ad's outcome.
    splashAD = new SplashAD(this, container, APPID, SplashPosID, this);
    Log.i("onyx","ZHM::HERE start to load tencent add..");
  }

  @Override
  public void onADPresent() {
    Log.i("onyx","ZHM::HERE SplashADPresent");
  }

  @Override
  public void onADDismissed() {
    Log.i("onyx","ZHM::SplashADDismissed");
           finish();
  }

  @Override
  public void onNoAD(int errorCode) {
    Log.i("onyx","ZHM::LoadSplashADFail,ecode="+errorCode);
    // A failed load closes the splash at once, just as a dismissed ad does.
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the key, so the user cannot leave before the ad ends or fails.
    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
      Log.i("onyx","ZHM::HERE Ad is loading can't back");
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
