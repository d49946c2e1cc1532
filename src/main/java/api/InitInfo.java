package api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Init config plus the SDK's preference files, the A/B config and the upload sampling state.
 */
public class InitInfo {
    public final InitConfig config;
    public final SharedPreferences configPrefs;
    public final SharedPreferences appPrefs;
    public final SharedPreferences prefs;
    public final LinkedHashSet<String> exposedVids = new LinkedHashSet<>();
    /** Share of events with data that are dropped, per 10000; 0 or less keeps all. */
    public int sampleRate;
    public long windowStart;
    public int windowCount;
    /** Events sent per window while sampling is on. */
    public int maxWindowCount = 100;

    public InitInfo(Application app, InitConfig config) {
        this.config = config;
        configPrefs = app.getSharedPreferences("applog_config", Context.MODE_PRIVATE);
        appPrefs = app.getSharedPreferences("applog_app", Context.MODE_PRIVATE);
        prefs = app.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        sampleRate = configPrefs.getInt("sample_rate", 0);
    }

    /** Upload period and sampling window, ms. */
    public long getWindowInterval() {
        return configPrefs.getLong("batch_event_interval", 60 * 1000L);
    }

    /** The exposed A/B vids, comma-joined. */
    public synchronized String getAbSdkVersion() {
        return TextUtils.join(",", exposedVids);
    }

    /** A/B config: key -> {vid, val}, as the register answer gave it. */
    public JSONObject getConfigJson() {
        try {
            return new JSONObject(configPrefs.getString("ab_configure", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
