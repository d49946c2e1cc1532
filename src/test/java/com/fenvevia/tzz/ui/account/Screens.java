package com.fenvevia.tzz.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.SplashActivity;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the account and settings tests share: the app's start, following started screens, typing. */
public final class Screens {
    private Screens() {
    }

    /** Launches the app, agrees at the gate (which starts the SDKs) and returns its main screen. */
    public static MainActivity start() {
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", false);
        drain();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        return next(MainActivity.class);
    }

    /** Builds the screen the app started last, checking that it is the expected one. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = started();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the app starts a screen (a server answer arriving first), then builds it. */
    public static <T extends Activity> T awaitNext(Class<T> type) {
        ReplacementServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** The next intent the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void drain() {
        while (started() != null) {
            // forget screens started by earlier steps
        }
    }

    public static void mineTab(MainActivity main) {
        main.binding.navView.setSelectedItemId(R.id.navigation_mine);
        ReplacementServer.await(() -> true);
    }

    public static void type(TextView view, String text) {
        view.setText(text);
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** Waits for a toast with this text (the server's answer arriving). */
    public static void awaitToast(String text) {
        ReplacementServer.await(() -> text.equals(toast()));
    }

    /** Forgets the toasts shown so far, so that the next answer's toast can be told apart. */
    public static void clearToasts() {
        ShadowToast.reset();
    }
}
