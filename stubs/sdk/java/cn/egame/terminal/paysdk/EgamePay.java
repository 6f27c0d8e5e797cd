/*
 * Stand-in for the Egame (China Telecom) billing SDK, which can't be had here. Called members only.
 * Its dialogs are answered on a later pass of the main loop: a payment by default as cancelled,
 * the exit dialog with cancel, unless a test sets another answer.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EgamePay {
    public static final int PAID = 0;
    public static final int CANCELLED = -1;

    private static int payAnswer = CANCELLED;
    private static boolean confirmExit = false;

    /** For tests: PAID, CANCELLED, or any other value to fail with that error code. */
    public static void setPayAnswer(int answer) {
        payAnswer = answer;
    }

    /** For tests: whether the exit dialog is confirmed. */
    public static void setConfirmExit(boolean confirm) {
        confirmExit = confirm;
    }

    public static void init(Activity activity) {
        Log.i("Egame", "init " + activity.getPackageName());
    }

    public static void moreGame(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/egame/more-games")));
    }

    public static void exit(Activity activity, final EgameExitListener listener) {
        final boolean confirm = confirmExit;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (confirm)
                listener.exit();
            else
                listener.cancel();
        });
    }

    public static void pay(Activity activity, Map<String, String> params, final EgamePayListener listener) {
        Log.i("Egame", "pay " + params);
        final Map<String, String> answered = new HashMap<String, String>(params);
        final int answer = payAnswer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == PAID)
                listener.paySuccess(answered);
            else if (answer == CANCELLED)
                listener.payCancel(answered);
            else
                listener.payFailed(answered, answer);
        });
    }
}
