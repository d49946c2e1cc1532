/*
 * Static, stateless helpers for Android screens. They check whether a package is installed, detach
 * a view, and load a Fresco image that resizes its view to the image's aspect ratio. Others handle
 * the status bar and soft keyboard, format dates, hash with MD5, read the full display size and
 * describe the device. Each method stands alone, and dip2px delegates to UIUtils.
 */
package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by screens and adapters.
 */
public class Tools {

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Null or empty names return false without asking the PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flag 0 asks for basic package info only. A missing package throws
            // NameNotFoundException, which is turned into false below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void removeFromParent(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Loads the url and, once its size is known, sets the view height so the image keeps its
     * aspect ratio at the given width.
     */
    public static void loadUrlAdaptiveHeight(final SimpleDraweeView draweeView, String url, final int widthPx, Context context) {
        // Passing the view's current controller as the old one lets Fresco reuse it when the same
        // view is loaded again, for example a recycled list row.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // A missing or zero-width image would divide by zero below, so the layout
                        // is left as it was.
                        if (imageInfo == null || imageInfo.getWidth() <= 0) {
                            return;
                        }
                        ViewGroup.LayoutParams lp = draweeView.getLayoutParams();
                        lp.width = widthPx;
                        // Height is width times image height over image width. For widthPx 1080
                        // and an 800x600 image this gives 1080*600/800 = 810 px. The float keeps
                        // the fraction until the final truncation.
                        lp.height = (int) ((float) widthPx * imageInfo.getHeight() / imageInfo.getWidth());
                        draweeView.setLayoutParams(lp);
                    }
                })
                .build();
        draweeView.setController(controller);
    }

    public static int dip2px(Context context, float dpValue) {
        return UIUtils.dip2px(context, dpValue);
    }

    /**
     * Content under a transparent status bar; light makes the status bar icons dark.
     */
    public static void immersion(Activity activity, boolean light) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag is set, because the window
        // only honours setStatusBarColor with both in place.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when system bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light status bar flag exists only from API 23; on older devices the icons stay
        // light.
        if (light && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * yyyy-MM-dd of the given time in millis.
     */
    public static String getDateToString(long millis) {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads (the class is not thread-safe). The date is taken in the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
     */
    public static String md5Encode(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger read the digest as positive, but toString(16) drops
            // leading zeros. A digest starting with byte 0x0a gives 31 characters, which the loop
            // pads back to 32.
            String hex = new BigInteger(1, digest).toString(16);
            StringBuilder sb = new StringBuilder();
            for (int i = hex.length(); i < 32; i++) {
                sb.append('0');
            }
            return sb.append(hex).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The real size of the display, including the system bars.
     */
    public static Point getScreenFullMetrics(Activity activity) {
        Point point = new Point();
        // getRealSize includes the status and navigation bars, unlike getSize.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static void closeSoftKeyBoard(Activity activity) {
        // With no focused view, the decor view supplies a window token from the same window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Device description sent as mobileModel, e.g. "Xiaomi 2201123C Android 12".
     */
    public static String getPhoneInfo() {
        // Built only from Build fields, joined with spaces.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
