package com.fenvevia.tzz.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity with the status bar and window helpers the screens call after setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Dark status bar icons when light is true (for light backgrounds), light icons otherwise.
     */
    public void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void setStatusBarMode(boolean light) {
        setLightStatusBar(light);
    }

    /**
     * A translucent status bar lets the content draw under it; the screen then keeps its own
     * spacer of the status bar height.
     */
    public void setTranslucentStatusBar(boolean translucent) {
        Window window = getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Lets the window use the short-edge display cutout and draw under a transparent status bar.
     */
    public void initWindow() {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setTranslucentStatusBar(true);
    }

    public void initWindowStyle(boolean light) {
        initWindow();
        setLightStatusBar(light);
    }

    public void initStatusBar(boolean light) {
        setTranslucentStatusBar(true);
        setLightStatusBar(light);
    }
}
