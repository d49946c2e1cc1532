/*
 * Mutable page record, packed under "event_v3" as a bav2b_page event. Callers fill its public
 * fields and set its time.
 */
package api;

import com.bytedance.bdtracker.o1_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page record: duration -1 starts a page, a positive duration ends it.
 */
public class PageSession extends o1_2 {
    public String pageName;
    public long duration;
    public String referrer;
    public int launchType;

    public void setTime(long time) {
        // This is the inherited field that toJson emits as local_time_ms.
        d = time;
    }

    @Override
    public String category() {
        return "event_v3";
    }

    @Override
    public String eventName() {
        return "bav2b_page";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("page_key", pageName);
        params.put("refer_page_key", referrer);
        params.put("duration", duration);
        // launchType is sent as is under is_back, with no mapping.
        params.put("is_back", launchType);
        JSONObject json = new JSONObject();
        json.put("event", eventName());
        json.put("params", params);
        json.put("local_time_ms", d);
        return json;
    }
}
