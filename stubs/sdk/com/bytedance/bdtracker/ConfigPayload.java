// Stand-in for AppLog's ALink post-config result model: keeps the answer's data object.
package com.bytedance.bdtracker;

import org.json.JSONObject;

public class ConfigPayload extends l_2 {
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
