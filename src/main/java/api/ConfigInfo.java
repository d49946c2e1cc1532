package api;

import com.bytedance.bdtracker.l_2;

import org.json.JSONObject;

/**
 * ALink fetch-config answer: the routing data object.
 */
public class ConfigInfo extends l_2 {
    public JSONObject data = new JSONObject();

    @Override
    public JSONObject a() {
        return data;
    }

    @Override
    public void b(JSONObject json) {
        data = json;
    }
}
