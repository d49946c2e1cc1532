/*
 * Immutable V1 event. EventStore packs it into the array named by category(), and it always falls
 * into event type 0. toJson writes all six fields, plus the inherited d as local_time_ms.
 */
package api;

import com.bytedance.bdtracker.o1_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * V1 event: category, tag, label, value, ext value and optional ext JSON.
 */
public class EventData extends o1_2 {
    public final String category;
    public final String tag;
    public final String label;
    public final long value;
    public final long extValue;
    public final String extJson;

    public EventData(String category, String tag, String label, long value, long extValue, String extJson) {
        this.category = category;
        this.tag = tag;
        this.label = label;
        this.value = value;
        this.extValue = extValue;
        this.extJson = extJson;
    }

    @Override
    public String category() {
        // The fixed string is the array this record lands in when packed; the tag, not the
        // category field, serves as the event name.
        return "event";
    }

    @Override
    public String eventName() {
        return tag;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("category", category);
        json.put("tag", tag);
        json.put("label", label);
        json.put("value", value);
        json.put("ext_value", extValue);
        json.put("local_time_ms", d);
        if (extJson != null) {
            // extJson must be JSON object text: malformed text makes toJson throw, and
            // EventStore.parseEvents then logs the error and leaves this event out.
            json.put("params", new JSONObject(extJson));
        }
        return json;
    }
}
