package api;

import android.content.Context;
import android.util.Log;

/**
 * Internal logger of AppLog. Lines go to logcat only when logging was enabled at init.
 */
public class ALog {
    public static final String TAG = "AppLog";
    public static volatile boolean enabled;

    public static void init(Context context, boolean logEnable, boolean toLogcat) {
        enabled = logEnable && toLogcat;
    }

    public static void log(String msg, Throwable t) {
        if (enabled) {
            Log.d(TAG, msg, t);
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
