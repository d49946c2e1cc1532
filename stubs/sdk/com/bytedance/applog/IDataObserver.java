// Stand-in for the AppLog SDK's IDataObserver: ids loaded, A/B config, session and launch callbacks.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void a(String did, String iid, String ssid);

    void b(String vids, String extVids);

    void c(boolean changed, JSONObject abConfig);

    void d(boolean isStart, String timeStamp, String category, String paramsForSpecialEvent, String localTimeStamp, String sessionId, String params);

    void e(boolean isLaunch, JSONObject params);
}
