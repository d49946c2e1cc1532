/*
 * Writes one string; apply saves asynchronously without blocking the caller.
 */
package api;

import android.content.SharedPreferences;

public class PrefsUtil {
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
