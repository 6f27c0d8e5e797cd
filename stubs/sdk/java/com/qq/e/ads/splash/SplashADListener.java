/* Stand-in for Tencent's splash ad listener, which can't be had here. */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(int errorCode);
}
