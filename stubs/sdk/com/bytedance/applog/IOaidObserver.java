// Stand-in for the AppLog SDK's IOaidObserver: told once the OAID is known.
package com.bytedance.applog;

import java.util.Map;

public interface IOaidObserver {
    void onOaidLoaded(Map<String, String> oaid);
}
