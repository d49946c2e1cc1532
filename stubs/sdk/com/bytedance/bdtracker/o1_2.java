// Stand-in for AppLog's obfuscated base event record: a timestamp (d) and the JSON the upload carries.
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class o1_2 implements Cloneable {
    public long d = System.currentTimeMillis();

    /** "event_v3", "event" (V1) or "log_data". */
    public abstract String category();

    public abstract String eventName();

    public abstract JSONObject toJson() throws JSONException;

    @Override
    public o1_2 clone() {
        try {
            return (o1_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
