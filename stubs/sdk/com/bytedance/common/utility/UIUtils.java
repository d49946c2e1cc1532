// Stand-in for com.bytedance.common.utility.UIUtils under its obfuscated names: z = resolution, t = dpi.
package com.bytedance.common.utility;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    /** "heightxwidth" in pixels. */
    public static String z(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels + "x" + dm.widthPixels;
    }

    public static int t(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
