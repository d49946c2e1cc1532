package api;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The upload header from the settings header; null until the aid is known.
 */
public class HeaderBuilder {
    public static JSONObject build(JSONObject params) {
        if (params == null || TextUtils.isEmpty(params.optString("aid"))) {
            return null;
        }
        return params;
    }
}
