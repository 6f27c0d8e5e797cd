/*
 * Stand-in for China Mobile's CMGC billing SDK, which can't be had here. Called members only.
 * Its dialogs are answered on a later pass of the main loop: a payment by default with 3 (cancel),
 * the exit dialog with cancel, unless a test sets another answer.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    private static final String TAG = "CMGC";
    private static int payAnswer = 3;
    private static boolean confirmExit = false;

    /** For tests: the result code the next payments answer with (1 success, 2 failed, 3 cancel). */
    public static void setPayAnswer(int resultCode) {
        payAnswer = resultCode;
    }

    /** For tests: whether the exit dialog is confirmed. */
    public static void setConfirmExit(boolean confirm) {
        confirmExit = confirm;
    }

    public static void initializeApp(Activity activity) {
        Log.i(TAG, "initializeApp " + activity.getPackageName());
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static void viewMoreGames(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/cmgc/more-games"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void doBilling(Activity activity, boolean repeated, boolean useSms, final String billingIndex,
                                 final String cpParam, final IPayCallback callback) {
        Log.i(TAG, "doBilling " + billingIndex + " order " + cpParam);
        final int answer = payAnswer;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(answer, billingIndex, answer == 1 ? "paid" : answer == 3 ? "cancelled" : "failed"));
    }

    public static void exit(Context context, final GameExitCallback callback) {
        final boolean confirm = confirmExit;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (confirm)
                callback.onConfirmExit();
            else
                callback.onCancelExit();
        });
    }
}
