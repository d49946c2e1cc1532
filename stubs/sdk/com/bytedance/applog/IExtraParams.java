// Stand-in for the AppLog SDK's IExtraParams: extra query params for a level.
package com.bytedance.applog;

import java.util.Map;

public interface IExtraParams {
    Map<String, String> a(Level level);
}
