package com.fenvevia.tzz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvevia.tzz.server.MockServer;

import java.util.function.BooleanSupplier;

/**
 * One replacement server per test class loader: APIService reads tzz.server once, so every test of a run
 * talks to the server started first.
 */
public final class TestServer {
    private static MockServer server;

    private TestServer() {
    }

    public static synchronized MockServer get() {
        if (server == null) {
            server = MockServer.start(0);
            System.setProperty("tzz.server", server.baseUrl());
        }
        return server;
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
