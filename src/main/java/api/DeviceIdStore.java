/*
 * Holds a SettingsStore and a list of entries; putDeviceId copies one key from the live settings
 * header into an entry.
 */
package api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the settings header's identifiers into each entry.
 */
public class DeviceIdStore {
    public final SettingsStore settings;
    public final List<JSONObject> entries = new ArrayList<>();

    public DeviceIdStore(SettingsStore settings) {
        this.settings = settings;
    }

    public void putDeviceId(JSONObject entry, String key) throws JSONException {
        String value = settings.header.optString(key, "");
        // An absent or empty header value leaves the entry untouched instead of writing an empty
        // string.
        if (!value.isEmpty()) {
            entry.put(key, value);
        }
    }
}
