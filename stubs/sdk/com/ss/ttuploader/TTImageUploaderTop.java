// Stand-in for the Volcengine ImageX uploader (ttuploader), a small working replacement: start() uploads the files
// of the config one after another on a background thread, each with a PUT of its bytes to
// <tzz.server>files/<file name> (headers X-Access-Key and X-Session-Token from the config), retried up to
// mFileRetryCount times. The listener hears, on the main looper, 3 and 1 per stored file, 4 per failed file and 0
// at the end; nothing more after stop() or close().
package com.ss.ttuploader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TTImageUploaderTop {
    public static final String SERVER_PROPERTY = "tzz.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18080/";

    private static final Map<String, Object> APP_INFO = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTImageUploaderConfig config;
    private TTImageUploaderListenerTop listener;
    private volatile int run;
    private volatile boolean stopped;

    public static void setAppInfo(Context context, Map<String, Object> appInfo) {
        synchronized (APP_INFO) {
            APP_INFO.clear();
            if (appInfo != null) {
                APP_INFO.putAll(appInfo);
            }
        }
    }

    public void setUploadConfig(TTImageUploaderConfig config) {
        this.config = config;
    }

    public void setListener(TTImageUploaderListenerTop listener) {
        this.listener = listener;
    }

    public void start() {
        final TTImageUploaderConfig batch = config;
        if (batch == null) {
            throw new IllegalStateException("setUploadConfig first");
        }
        final int thisRun = ++run;
        stopped = false;
        Thread thread = new Thread(() -> upload(batch, thisRun), "TTImageUploader");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    public void close() {
        stopped = true;
        listener = null;
    }

    private void upload(TTImageUploaderConfig batch, int thisRun) {
        // The upload goes to the address in the tzz.server system property. mSpace,
        // mSecretAccessKey, mExpiredTime, mRegion, mFileType, mImageHostName, mProcessAction and
        // mSocketNum are never read. The ImageX uploader instead sends signed requests that store
        // the files in the configured space and region.
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        int count = Math.min(batch.mFileCount, Math.min(length(batch.mFilePathNames), length(batch.mFileNames)));
        int stored = 0;
        for (int i = 0; i < count && isCurrent(thisRun); i++) {
            String storeUri = batch.mFileNames[i];
            long started = System.currentTimeMillis();
            int status = -1;
            int attempts = 0;
            long size = 0;
            while (attempts <= Math.max(0, batch.mFileRetryCount) && isCurrent(thisRun)) {
                attempts++;
                try {
                    byte[] bytes = readFile(batch.mFilePathNames[i]);
                    size = bytes.length;
                    status = put(server + "files/" + storeUri, bytes, batch);
                } catch (IOException e) {
                    status = -1;
                }
                if (status >= 200 && status < 300) {
                    break;
                }
            }
            boolean ok = status >= 200 && status < 300;
            addEvent(i, storeUri, ok, status, size, attempts, System.currentTimeMillis() - started);
            TTImageInfoTop info = new TTImageInfoTop();
            info.mFileIndex = i;
            if (ok) {
                stored++;
                info.mStoreUri = storeUri;
                info.mMediaInfo = "{\"size\":" + size + "}";
                notifyListener(thisRun, 3, 0, info);
                notifyListener(thisRun, 1, (i + 1) * 100L / count, info);
            } else {
                notifyListener(thisRun, 4, status, info);
            }
        }
        notifyListener(thisRun, 0, stored, new TTImageInfoTop());
    }

    private boolean isCurrent(int thisRun) {
        return thisRun == run && !stopped;
    }

    private void notifyListener(int thisRun, int what, long value, TTImageInfoTop info) {
        MAIN.post(() -> {
            TTImageUploaderListenerTop current = listener;
            if (current != null && isCurrent(thisRun)) {
                current.onNotify(what, value, info);
            }
        });
    }

    private static int put(String url, byte[] bytes, TTImageUploaderConfig batch) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (batch.mAccessKeyId != null) {
                connection.setRequestProperty("X-Access-Key", batch.mAccessKeyId);
            }
            if (batch.mSessionToken != null) {
                connection.setRequestProperty("X-Session-Token", batch.mSessionToken);
            }
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readFile(String path) throws IOException {
        if (path == null) {
            throw new IOException("no file path");
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    throw new IOException("file shrank: " + path);
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }

    private static void addEvent(int index, String storeUri, boolean ok, int status, long size, int attempts,
                                 long durationMs) {
        try {
            JSONObject event = new JSONObject();
            event.put("file_index", index);
            event.put("store_uri", storeUri);
            event.put("result", ok ? "success" : "fail");
            event.put("status", status);
            event.put("size", size);
            event.put("attempts", attempts);
            event.put("duration_ms", durationMs);
            UploadEventManager.instance.addImageEvent(event);
        } catch (JSONException e) {
            // org.json only throws for non-finite numbers, which none of these are.
        }
    }

    private static int length(String[] array) {
        return array == null ? 0 : array.length;
    }
}
