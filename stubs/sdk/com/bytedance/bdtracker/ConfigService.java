// Stand-in for AppLog's ALink config service interface.
package com.bytedance.bdtracker;

import api.ApiResponse;
import api.ConfigInfo;
import api.Request2;
import api.TrackParams;

public interface ConfigService extends f_2 {
    ApiResponse<ConfigInfo> fetchConfig(TrackParams queryParam);

    ApiResponse<ConfigPayload> postConfig(Request2 params, TrackParams queryParam);
}
