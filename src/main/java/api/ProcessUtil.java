/*
 * Process checks based on Application.getProcessName, which needs API 28.
 */
package api;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        // A null name counts as the main process, so both checks default to true.
        return name == null || name.equals(context.getPackageName());
    }

    /** A sub-process name carries a ":" suffix. */
    public static boolean isCurrentMainProcess() {
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }
}
