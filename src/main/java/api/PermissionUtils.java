/*
 * Runtime check of the phone-state permission; checkSelfPermission is a Context method from API 23
 * on.
 */
package api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    /** Phone-state permission. */
    public static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
