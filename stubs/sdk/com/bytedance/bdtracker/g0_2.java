// Stand-in for AppLog's obfuscated header field provider base: a(header) fills fields, true when done.
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class g0_2 {
    public final boolean required;
    public final boolean repeat;

    public g0_2(boolean required, boolean repeat) {
        this.required = required;
        this.repeat = repeat;
    }

    public abstract boolean a(JSONObject header) throws JSONException;
}
