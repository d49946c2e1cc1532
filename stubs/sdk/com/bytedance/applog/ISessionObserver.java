// Stand-in for the AppLog SDK's ISessionObserver: a usage period starts (a), is sent (b) or ends (c).
package com.bytedance.applog;

import org.json.JSONObject;

public interface ISessionObserver {
    void a(long id, String sessionId, JSONObject params);

    void b(long id, String sessionId);

    void c(long id, String sessionId, JSONObject params);
}
