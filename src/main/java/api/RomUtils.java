/*
 * Detects vendor ROMs by reading system properties through reflection, plus one check of the build
 * display string. Each is* method returns true when its marker is non-empty or present.
 */
package api;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Vendor ROM checks from system properties.
 */
public class RomUtils {
    public static final String vivoMarker = "funtouch";
    public static final String gioneeMarker = "amigo";

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        // The display string is lowercased first, so the marker matches in any casing.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom"));
    }

    /** The EMUI / Magic UI name, e.g. "EmotionUI_9.1". */
    public static String getUiName() {
        return getProp("ro.build.version.emui");
    }

    public static String getProp(String key) {
        try {
            // SystemProperties is a hidden class and is reached by reflection. Any failure,
            // including a missing class, yields "", which every property-based check reads as
            // false.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            // A null result also maps to "", so callers need no null check.
            return value != null ? value : "";
        } catch (Exception e) {
            return "";
        }
    }
}
