/*
 * Holds request params and hands out copies of them.
 */
package api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ALink post-config request body.
 */
public class Request2 {
    public final JSONObject params;

    public Request2(JSONObject params) {
        this.params = params;
    }

    public JSONObject toJson() {
        try {
            // The serialization round trip returns a copy, so callers can edit the result without
            // changing params.
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
