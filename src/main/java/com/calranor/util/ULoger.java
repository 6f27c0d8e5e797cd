/*
 * Writes debug messages under the tag "UBISDK". log always writes; d writes only after
 * openDebugLog has been called.
 */
package com.calranor.util;

import android.util.Log;

public class ULoger {
    private final static String TAG = "UBISDK";

    private static boolean debugEnable = false;

    public static void openDebugLog() {
        debugEnable = true;
    }

    public static void log(String log) {
        Log.d(TAG, log);
    }

    public static void d(String log) {
        if (debugEnable) {
            log(log);
        }
    }
}
