package api;

import android.text.TextUtils;

public class UuidUtils {
    /** Non-empty and not made of zeros, dashes or "unknown". */
    public static boolean isValid(String id) {
        if (TextUtils.isEmpty(id) || "unknown".equalsIgnoreCase(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-') {
                return true;
            }
        }
        return false;
    }
}
