package api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP calls of AppLog, over HttpURLConnection.
 */
public class HttpClient {
    /** Placeholder in a URL that fillTemplate replaces with the current time in ms. */
    public static final String templateKey = "{ts}";
    /** Status of the calling thread's last request. */
    private static final ThreadLocal<Integer> lastStatus = new ThreadLocal<>();

    /** Activation: posts the header; the answer's ids and A/B config go into the settings. */
    public static boolean post(String url, JSONObject body) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        String answer = request(1, url, headers, body.toString().getBytes(StandardCharsets.UTF_8), 10000);
        if (answer == null) {
            return false;
        }
        try {
            if (applog.AppLog.sDataManager != null) {
                applog.AppLog.sDataManager.onRegistered(new JSONObject(answer));
            }
        } catch (JSONException e) {
            ALog.error("register", e);
            return false;
        }
        return true;
    }

    /** Tries each URL until one answers 200; returns the last status, 0 when none could be reached. */
    public static int send(String[] urls, byte[] data, InitInfo initInfo) {
        int status = 0;
        for (String url : urls) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            request(1, url, headers, data, 10000);
            status = lastStatus.get();
            if (status == 200 || shouldDowngrade(status)) {
                break;
            }
        }
        return status;
    }

    /** 429 and 503 ask the client to back off. */
    public static boolean shouldDowngrade(int status) {
        return status == 429 || status == 503;
    }

    public static String fillTemplate(String url, String key) {
        return url == null ? null : url.replace(key, String.valueOf(System.currentTimeMillis()));
    }

    /** method 0 GET, 1 POST. The body on 2xx, else null (status kept for send, 0 when unreachable). */
    public static String request(int method, String url, HashMap<String, String> headers, byte[] body, int timeoutMs) {
        lastStatus.set(0);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestMethod(method == 1 ? "POST" : "GET");
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (method == 1 && body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            lastStatus.set(code);
            if (code < 200 || code >= 300) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) {
                    buf.write(b, 0, n);
                }
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            ALog.log("request " + url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
