package com.fenvevia.tzz.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Size helpers for views: dp to px, the status bar height and the screen width in dp.
 */
public class UIUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The system's status bar height in px, 0 if the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }

    /**
     * The status bar inset of an attached view; before the view has insets it falls back to the
     * system's declared height.
     */
    public static int getStatusBarHeight(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets insets = view.getRootWindowInsets();
            if (insets != null && insets.getSystemWindowInsetTop() > 0) {
                return insets.getSystemWindowInsetTop();
            }
        }
        return getStatusBarHeight(view.getContext());
    }

    public static float getScreenWidthDp(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }
}
