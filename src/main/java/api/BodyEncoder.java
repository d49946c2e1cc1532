package api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import applog.AppLog;

/**
 * Request body: gzip while AppLog.isEnabled(), as the request headers then say, else plain UTF-8.
 */
public class BodyEncoder {
    public static byte[] encode(String body) throws IOException {
        byte[] raw = body.getBytes(StandardCharsets.UTF_8);
        if (!AppLog.isEnabled()) {
            return raw;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(raw);
        }
        return out.toByteArray();
    }
}
