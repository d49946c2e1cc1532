/*
 * Builds and maintains the JSON header attached to uploads. The constructor fills the app, OS,
 * device and locale fields, reads the stored ids from the config preferences and creates the local
 * ids if absent. Three providers then add their own fields. Later changes go through synchronized
 * methods that compare before writing and report whether anything changed, and getHeader hands out
 * copies. onRegistered saves the ids and A/B config from the server answer and notifies
 * DataObserverHub.
 */
package api;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.bdtracker.g0_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device header sent with every upload: app and device fields, ids and custom params.
 */
public class SettingsStore {
    /**
     * The live object: DeviceIdStore and the getters below read it without the lock, while this
     * class writes it under the store's monitor.
     */
    public final JSONObject header = new JSONObject();
    public final InitInfo initInfo;
    public final Context context;
    public boolean abVersionInHeader;
    public boolean collectSimSerial;
    public boolean loggingEnabled;
    public Account account;

    public SettingsStore(Application app, InitInfo initInfo) {
        this.context = app;
        this.initInfo = initInfo;
        loggingEnabled = initInfo.config.v();
        SharedPreferences cp = initInfo.configPrefs;
        // A failure while filling, such as missing package info or malformed app_track text, is
        // logged and leaves the fields written up to that point.
        try {
            header.put("aid", initInfo.config.getAid());
            header.put("channel", initInfo.config.getChannel());
            header.put("package", app.getPackageName());
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            header.put("app_version", pi.versionName);
            header.put("version_code", pi.versionCode);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("language", Locale.getDefault().getLanguage());
            // getRawOffset is in ms and ignores daylight time; integer division keeps whole hours,
            // so UTC+5:30 (19800000 ms) becomes 5.
            header.put("timezone", TimeZone.getDefault().getRawOffset() / 3600000);
            header.put("sdk_version", applog.AppLog.getSdkVersion());
            header.put("openudid", localId(cp, "openudid"));
            header.put("clientudid", localId(cp, "clientudid"));
            // Ids not yet stored are null, and org.json's put with null leaves the key out.
            header.put("device_id", cp.getString("device_id", null));
            header.put("install_id", cp.getString("install_id", null));
            header.put("bd_did", cp.getString("bd_did", null));
            header.put("user_unique_id", cp.getString("user_unique_id", null));
            header.put("app_language", cp.getString("app_language", null));
            header.put("app_region", cp.getString("app_region", null));
            header.put("user_agent", cp.getString("user_agent", null));
            header.put("google_aid", cp.getString("google_aid", null));
            String appTrack = initInfo.appPrefs.getString("app_track", null);
            if (appTrack != null) {
                header.put("app_track", new JSONObject(appTrack));
            }
            // The providers run in this order, each adding to the same header object.
            g0_2[] providers = {new RomInfoCollector(), new OaidHeaderProvider(app, initInfo), new UmengAppKeyProvider(app)};
            for (g0_2 provider : providers) {
                provider.a(header);
            }
        } catch (Exception e) {
            ALog.error("header", e);
        }
    }

    private static String localId(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        // The id is generated once and stored, so it stays the same across launches until the
        // preference is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    /** True when the value changed; a null value removes the key. */
    public synchronized boolean updateHeader(String key, Object value) {
        Object old = header.opt(key);
        // Values are compared by their string form, so replacing "42" with 42 counts as no change
        // and returns false; a null value for a present key falls through and removes it.
        if (old == null ? value == null : value != null && String.valueOf(old).equals(String.valueOf(value))) {
            return false;
        }
        try {
            header.put(key, value);
        } catch (JSONException e) {
            ALog.error("", e);
            return false;
        }
        return true;
    }

    /** Merged into the header's "custom" object; a null value removes the key. */
    public synchronized void setCustomHeaders(HashMap<String, Object> custom) {
        // Merges into the existing custom object, so keys absent from the map are kept; a null map
        // value removes that key.
        JSONObject obj = header.optJSONObject("custom");
        if (obj == null) {
            obj = new JSONObject();
        }
        try {
            for (Map.Entry<String, Object> e : custom.entrySet()) {
                obj.put(e.getKey(), e.getValue());
            }
            // Putting the object back is needed when a new object was created above.
            header.put("custom", obj);
        } catch (JSONException e) {
            ALog.error("", e);
        }
    }

    public void put(String key, Object value) {
        updateHeader(key, value);
    }

    public synchronized JSONObject getHeader() {
        try {
            // A serialized copy, so callers can change the snapshot without touching the live
            // header.
            return new JSONObject(header.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JSONObject getParams() {
        return getHeader();
    }

    public JSONObject getCachedHeader() {
        return getHeader();
    }

    /** 0 once the server has given the device id, so activation is not repeated. */
    public int getActivationState() {
        // An empty or absent device_id means no register answer has supplied one yet.
        return TextUtils.isEmpty(getDeviceId()) ? 1 : 0;
    }

    /** 0 until the aid is known. */
    public int getState() {
        return TextUtils.isEmpty(header.optString("aid")) ? 0 : 1;
    }

    /** Takes the register answer: the ids and the A/B config. */
    public void onRegistered(JSONObject answer) {
        SharedPreferences.Editor editor = initInfo.configPrefs.edit();
        // Only non-empty ids are taken, so an answer lacking an id keeps the old one; each id goes
        // to both the header and the preferences.
        for (String key : new String[]{"device_id", "install_id", "bd_did"}) {
            String value = answer.optString(key, "");
            if (!value.isEmpty()) {
                updateHeader(key, value);
                editor.putString(key, value);
            }
        }
        JSONObject ab = answer.optJSONObject("ab_configure");
        if (ab != null) {
            editor.putString("ab_configure", ab.toString());
        }
        // The live InitInfo is updated at once, so sampling changes without a restart, and the
        // value is also saved for the next InitInfo.
        if (answer.has("sample_rate")) {
            initInfo.sampleRate = answer.optInt("sample_rate");
            editor.putInt("sample_rate", initInfo.sampleRate);
        }
        editor.apply();
        // Observers are notified after the header update, so they see the new ids; ssid is "" when
        // absent from the header.
        DataObserverHub.getInstance().a(getDeviceId(), getInstallId(), header.optString("ssid"));
        if (ab != null) {
            DataObserverHub.getInstance().c(true, ab);
        }
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public boolean canCollectSimSerial() {
        return collectSimSerial;
    }

    public void setClientInfo(String info) {
        updateHeader("client_info", info);
    }

    public void addExposedVid(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        // Locks initInfo, the same monitor that the synchronized getAbSdkVersion holds, so the set
        // is never joined while it is being changed.
        synchronized (initInfo) {
            initInfo.exposedVids.add(vid);
        }
        // The whole joined list is rewritten each time; re-adding a known vid leaves both the set
        // and the header unchanged.
        updateHeader("ab_sdk_version", initInfo.getAbSdkVersion());
    }

    public String getUserUniqueId() {
        return header.optString("user_unique_id", "");
    }

    public void setUserUniqueId(String id) {
        // Preferences are written only when the header value changed; a null id removes the key
        // from both the header and the preferences.
        if (updateHeader("user_unique_id", id)) {
            PrefsUtil.putString(initInfo.configPrefs, "user_unique_id", id);
        }
    }

    public String getDeviceId() {
        return header.optString("device_id", "");
    }

    public String getInstallId() {
        return header.optString("install_id", "");
    }

    public String getSecureDeviceId() {
        return header.optString("bd_did", "");
    }
}
