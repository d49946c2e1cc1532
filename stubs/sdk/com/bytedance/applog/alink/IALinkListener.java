// Stand-in for the AppLog SDK's IALinkListener: receives the deep-link (ALink) data or the error.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> routingInfo, Exception exception);
}
