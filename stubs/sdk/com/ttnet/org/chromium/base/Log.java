// Stand-in for TTNet's logger (com.ttnet.org.chromium.base.Log): passes each line on to android.util.Log.
package com.ttnet.org.chromium.base;

public class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, message);
    }
}
