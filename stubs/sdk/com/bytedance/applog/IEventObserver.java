// Stand-in for the AppLog SDK's IEventObserver: told of every accepted event.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IEventObserver {
    void onEvent(String category, String eventName, JSONObject params);
}
