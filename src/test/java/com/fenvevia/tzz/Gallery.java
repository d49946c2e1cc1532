package com.fenvevia.tzz;

import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.reflect.Field;

/**
 * PictureSelector opens no gallery within 800 ms (wall clock) of the last open anywhere in the JVM, a guard against
 * double taps; tests tap faster than a user. A test calls ready() before a tap that must open the gallery.
 */
public final class Gallery {
    private Gallery() {
    }

    public static void ready() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
