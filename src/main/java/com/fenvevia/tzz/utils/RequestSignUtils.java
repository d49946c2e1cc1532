/*
 * Builds a request signature from a parameter map: the entries are ordered by key, joined into a
 * k=v&k=v string, a fixed app secret is appended, and the result is MD5-hashed into 32 lower-case
 * hex characters. A separate helper Base64-encodes UTF-8 text on one line. Callers reach both
 * through a lazily created singleton.
 */
package com.fenvevia.tzz.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the keys except sign, sorted, joined as k=v with &amp; (nulls and lists
 * left out), the app secret appended, MD5 in lower-case hex. The server computes the same.
 */
public class RequestSignUtils {
    private static final String APP_SECRET = "tzz-app-sign";
    private static RequestSignUtils instance;

    /**
     * Synchronized so that two threads calling it for the first time cannot each create an
     * instance.
     */
    public static synchronized RequestSignUtils getInstance() {
        if (instance == null) {
            instance = new RequestSignUtils();
        }
        return instance;
    }

    public String formatUrlMap(Map<String, Object> params) {
        // TreeMap sorts keys in natural String order, so {b=2, a=1, sign=x} becomes "a=1&b=2"
        // before the secret is added. A null key in params would throw here.
        TreeMap<String, Object> sorted = new TreeMap<>(params);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            Object value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || value instanceof List) {
                continue;
            }
            // The separator goes only before the second and later kept entries, so skipped entries
            // never leave a leading or doubled &.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        // The secret is appended directly after the last value, with no separator.
        builder.append(APP_SECRET);
        return md5(builder.toString());
    }

    public String base64(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 and %02x pads it to two digits, so
                // byte -1 gives "ff" and 5 gives "05".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
