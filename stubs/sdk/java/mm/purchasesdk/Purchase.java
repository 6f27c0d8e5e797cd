/*
 * Stand-in for the MM billing SDK, which can't be had here. Called members only. An order is
 * answered on a later pass of the main loop, by default with 401 (cancelled), unless a test sets
 * another answer (102 is paid).
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class Purchase {
    public static final int INIT_OK = 100;
    public static final int PAID = 102;
    public static final int CANCELLED = 401;

    private static final Purchase instance = new Purchase();
    private static int orderAnswer = CANCELLED;
    private String appId;

    public static Purchase getInstance() {
        return instance;
    }

    /** For tests: the code the next orders answer with. */
    public static void setOrderAnswer(int code) {
        orderAnswer = code;
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_OK:
                return "init ok";
            case PAID:
                return "paid";
            case CANCELLED:
                return "cancelled by user";
            default:
                return "failed";
        }
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
    }

    public void init(Context context, final OnPurchaseListener listener) {
        Log.i("MM", "init " + appId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinish(INIT_OK));
    }

    public String order(Context context, final String payCode, final OnPurchaseListener listener) {
        final int answer = orderAnswer;
        final HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", payCode);
        if (answer == PAID)
            result.put("TradeID", UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingFinish(answer, result));
        return payCode;
    }
}
