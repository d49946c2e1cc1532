package com.fenvevia.tzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.ArrayMap;

import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

import com.fenvevia.tzz.server.MockServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * One replacement server per test class loader: APIService reads tzz.server once, so every test of a run
 * talks to the server started first. Each Robolectric sandbox (e.g. native graphics) has its own class loader
 * and server, so get() points the JVM-wide tzz.server back at this loader's server (the uploader reads it per upload).
 */
public final class ReplacementServer {
    private static MockServer server;

    private ReplacementServer() {
    }

    public static synchronized MockServer get() {
        if (server == null) {
            server = MockServer.start(0);
        }
        System.setProperty("tzz.server", server.baseUrl());
        return server;
    }

    /**
     * Signs in as phone through the app's own one-key login (the sign-in stand-in hands out the number's token),
     * replacing any earlier login; returns the user's id.
     */
    public static String signIn(Activity activity, String phone) {
        get();
        signOut();
        System.setProperty("tzz.carrierPhone", phone);
        try {
            new OneKeyLoginHelper(activity);
            await(() -> UserInfoUtil.getInstance().getUserInfo().isLogin());
        } finally {
            System.clearProperty("tzz.carrierPhone");
        }
        return UserInfoUtil.getInstance().getUserInfo().userId;
    }

    /** signIn on a plain host activity. */
    public static String signIn(String phone) {
        return signIn(Robolectric.buildActivity(Activity.class).setup().get(), phone);
    }

    /** A request map with the common keys, the given key/value pairs and the sign, as the app's screens build it. */
    public static ArrayMap<String, Object> signed(Object... pairs) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        return map;
    }

    /** The stored login outlives a test in this class loader: a test that needs none clears it. */
    public static void signOut() {
        UserInfoUtil.getInstance().setUserInfo(new UserInfoUtil.UserInfo());
    }

    /** Idles the main looper until the condition holds, letting Retrofit's answers arrive. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
