/*
 * Record packed under "log_data", holding an event name and a params object.
 */
package api;

import com.bytedance.bdtracker.o1_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event-data record ("log_data"); the params are copied when it is made.
 */
public class EventDataEvent extends o1_2 {
    public final String name;
    public final JSONObject params;

    public EventDataEvent(String name, JSONObject params) throws JSONException {
        this.name = name;
        // The round trip through toString makes a separate copy, so later edits to the caller's
        // object do not reach the queued record; a null params throws here.
        this.params = new JSONObject(params.toString());
    }

    @Override
    public String category() {
        return "log_data";
    }

    @Override
    public String eventName() {
        return name;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", name);
        json.put("params", params);
        json.put("local_time_ms", d);
        return json;
    }
}
