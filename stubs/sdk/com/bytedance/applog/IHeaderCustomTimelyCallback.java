// Stand-in for the AppLog SDK's IHeaderCustomTimelyCallback: may edit the header before each upload.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IHeaderCustomTimelyCallback {
    void a(JSONObject header);
}
