/*
 * V3 event record packed under "event_v3". EventStore.parseEvents groups records by eventType, so
 * records of different types end up in separate upload bodies.
 */
package api;

import com.bytedance.bdtracker.o1_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * V3 event: a name and its params as JSON text; eventType 1 goes to the primary URL only.
 */
public class EventRecord extends o1_2 {
    public final String name;
    public final boolean isBav;
    public final String params;
    public final int eventType;

    public EventRecord(String name, boolean isBav, String params, int eventType) {
        this.name = name;
        this.isBav = isBav;
        this.params = params;
        this.eventType = eventType;
    }

    @Override
    public String category() {
        return "event_v3";
    }

    @Override
    public String eventName() {
        return name;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", name);
        // The flag is sent as 1 or 0, not as a JSON boolean.
        json.put("is_bav", isBav ? 1 : 0);
        json.put("local_time_ms", d);
        if (params != null) {
            // params must be JSON object text; invalid text throws, and parseEvents then drops
            // this record.
            json.put("params", new JSONObject(params));
        }
        return json;
    }
}
