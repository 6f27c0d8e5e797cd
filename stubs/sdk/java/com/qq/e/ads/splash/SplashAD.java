/*
 * Stand-in for Tencent's splash ad, which can't be had here. There is no ad network, so the load
 * reports no ad to its listener on the next pass of the main loop.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
    public static final int NO_AD = 501;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, final SplashADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(NO_AD));
    }
}
