/*
 * Logs errors under the fresco_stat tag only while debug is on; nothing is written until
 * setsIsDebug(true) is called.
 */
package com.zaltano.statistics;

import android.util.Log;

public class StatLogUtils {

    public static final String TAG = "fresco_stat";

    /**
     * Static, so this one flag controls logging for every caller.
     */
    private static boolean sIsDebug = false;

    public static boolean IsDebug() {
        return sIsDebug;
    }

    public static void setsIsDebug(final boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static void e(String text) {
        if (IsDebug()) {
            Log.e(TAG, text);
        }
    }
}
