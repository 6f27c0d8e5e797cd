/* Stand-in for the Egame (China Telecom) SDK's usage log, which can't be had here: it only logs. */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
    public static void onPause(Context context) {
        Log.i("EgameAgent", "pause " + context.getClass().getName());
    }

    public static void onResume(Context context) {
        Log.i("EgameAgent", "resume " + context.getClass().getName());
    }
}
