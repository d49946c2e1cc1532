/*
 * Runs the app's first screen once under native graphics and dumps what it shows. show prints
 * every visible non-empty text, found by texts walking the view tree depth-first. It then draws
 * the window, and any showing dialog centred over a dimmed backdrop, into a PNG. The optional
 * second pass taps agree and repeats the dump for the main activity the splash started.
 */
package com.fenvevia.tzz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches SplashActivity against the replacement server, prints what the screen
 * holds and writes it to target/start.png. With -Dstart.agree=true it also accepts the agreement and shows the
 * main screen (target/start-main.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // get() starts the server if needed and sets tzz.server; it runs before any activity is
        // built so requests go to it.
        System.out.println("replacement server: " + ReplacementServer.get().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The condition is always true, so this idles the main looper once and returns.
        ReplacementServer.await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("SplashActivity", splash, dialog, "target/start.png");
        if (Boolean.getBoolean("start.agree") && dialog != null) {
            dialog.findViewById(R.id.agree).performClick();
            // Builds the main screen from the exact intent the splash started, so its extras and
            // action carry over.
            Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                    .setup().get();
            ReplacementServer.await(() -> true);
            show("MainActivity", main, null, "target/start-main.png");
        }
    }

    private static void show(String name, Activity activity, Dialog dialog, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " shows:");
        texts(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog shows:");
            texts(dialog.getWindow().getDecorView());
        }
        // Clamped to at least 1 because a bitmap cannot have a zero dimension, as with a view that
        // was never laid out.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Dims everything with translucent black, then centres the dialog. For example, with w
            // 1080 and a dialog 900 wide, the x offset is (1080 - 900) / 2 = 90.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File out = new File(png);
        // Creates the target directory on first run; the stream would fail without it.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screen written to " + out.getAbsolutePath());
    }

    private static void texts(View view) {
        // A hidden view hides its whole subtree, so recursion stops here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
