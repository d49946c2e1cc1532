// Stand-in for the AppLog SDK's InitConfig: app id, channel, where the SDK sends (UriConfig) and its switches,
// under the obfuscated getter names the bundled code calls.
package com.bytedance.applog;

import com.bytedance.applog.network.INetworkClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import applog.UriConfig;

public class InitConfig {
    /** Posts with HttpURLConnection; any status other than 2xx throws. */
    public static final INetworkClient DEFAULT_CLIENT = new INetworkClient() {
        @Override
        public String a(String url, byte[] body, Map<String, String> headers) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                conn.disconnect();
                throw new IOException("HTTP " + code + " from " + url);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) {
                    buf.write(b, 0, n);
                }
            }
            return buf.toString("UTF-8");
        }
    };

    private final String aid;
    private final String channel;
    private UriConfig uriConfig;
    private boolean autoStart = true;
    private boolean autoTrack = true;
    private boolean logEnable = false;
    private boolean sendOnUriChange = true;
    private INetworkClient networkClient;
    private IPicker picker;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    /** Null means UriConfig.fromSetting(). */
    public UriConfig getUriConfig() {
        return uriConfig;
    }

    public InitConfig setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public InitConfig setAutoTrackEnabled(boolean autoTrack) {
        this.autoTrack = autoTrack;
        return this;
    }

    public InitConfig setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public InitConfig setNetworkClient(INetworkClient networkClient) {
        this.networkClient = networkClient;
        return this;
    }

    public InitConfig setPicker(IPicker picker) {
        this.picker = picker;
        return this;
    }

    /** Log enabled. */
    public boolean v() {
        return logEnable;
    }

    /** Log to logcat as well as the in-memory log. */
    public boolean b0() {
        return logEnable;
    }

    public IPicker A() {
        return picker;
    }

    /** Track activities automatically. */
    public boolean a() {
        return autoTrack;
    }

    /** Start on init. */
    public boolean b() {
        return autoStart;
    }

    public INetworkClient y() {
        return networkClient != null ? networkClient : DEFAULT_CLIENT;
    }

    /** Send stored events right after the URIs change. */
    public boolean R() {
        return sendOnUriChange;
    }

    public boolean Y() {
        return false;
    }

    public boolean Z() {
        return false;
    }
}
