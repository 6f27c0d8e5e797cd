/*
 * Stand-in for the Xiaomi game center SDK, which can't be had here. Called members only. Login
 * answers not logged in (-1) and a payment cancelled (-18004), on a later pass of the main loop,
 * unless a test sets another answer (0 is success for both).
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private static int loginAnswer = -1;
    private static int payAnswer = -18004;

    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i("MiCommplatform", "Init " + appInfo.getAppId());
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For tests: the code the next logins answer with. */
    public static void setLoginAnswer(int code) {
        loginAnswer = code;
    }

    /** For tests: the code the next payments answer with. */
    public static void setPayAnswer(int code) {
        payAnswer = code;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int answer = loginAnswer;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.finishLoginProcess(answer, answer == 0 ? new MiAccountInfo() : null));
    }

    public void miUniPayOffline(Activity activity, MiBuyInfoOffline buyInfo, final OnPayProcessListener listener) {
        Log.i("MiCommplatform", "pay " + buyInfo.getProductCode() + " order " + buyInfo.getCpOrderId());
        final int answer = payAnswer;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishPayProcess(answer));
    }
}
