/*
 * Stand-in for China Unicom's billing SDK, which can't be had here. Called members only. A
 * payment is answered on a later pass of the main loop, by default with flag 3 (cancel), unless a
 * test sets another answer (1 success, 2 failed).
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Utils {
    public interface UnipayPayResultListener {
        void PayResult(String paycode, int flag, int leftday, String msg);
    }

    private static final Utils instance = new Utils();
    private static int payAnswer = 3;

    public static Utils getInstances() {
        return instance;
    }

    /** For tests: the flag the next payments answer with. */
    public static void setPayAnswer(int flag) {
        payAnswer = flag;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
        Log.i("Unipay", "initSDK");
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
        Log.i("Unipay", "initPayContext");
    }

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void MoreGame(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/unicom/more-games"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        payOnline(context, payCode, "0", null, listener);
    }

    public void payOnline(Context context, final String payCode, String type, String orderId,
                          final UnipayPayResultListener listener) {
        Log.i("Unipay", "pay " + payCode + " order " + orderId);
        final int answer = payAnswer;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.PayResult(payCode, answer, 0, answer == 1 ? "paid" : answer == 3 ? "cancelled" : "failed"));
    }
}
