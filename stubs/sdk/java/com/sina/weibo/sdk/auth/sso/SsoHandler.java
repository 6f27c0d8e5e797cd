/*
 * Stand-in for Weibo's SDK, which can't be had here: login through the Weibo app of the device.
 * authorize starts the app for a result; the reply reaches authorizeCallBack from the
 * activity's onActivityResult: RESULT_OK with uid, access_token and expires_in, or with "error",
 * or a cancel.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public static final int REQUEST_CODE_SSO = 32973;
    public static final String ACTION_SSO = "com.sina.weibo.sdk.action.SSO";

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        if (!WeiboShareSDK.createWeiboAPI(activity, authInfo.getAppKey()).isWeiboAppInstalled()) {
            listener.onWeiboException(new WeiboException("Weibo is not installed"));
            return;
        }
        Intent intent = new Intent(ACTION_SSO).setPackage(WeiboShareSDK.WEIBO_PACKAGE)
                .putExtra("appKey", authInfo.getAppKey())
                .putExtra("redirectUri", authInfo.getRedirectUrl());
        activity.startActivityForResult(intent, REQUEST_CODE_SSO);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO || listener == null)
            return;
        if (resultCode != Activity.RESULT_OK || data == null)
            listener.onCancel();
        else if (data.hasExtra("error"))
            listener.onWeiboException(new WeiboException(data.getStringExtra("error")));
        else
            listener.onComplete(data.getExtras());
    }
}
