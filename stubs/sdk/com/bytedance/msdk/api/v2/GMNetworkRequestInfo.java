// Stand-in for the GroMore ad SDK: an ad network's app id and ad unit id, for a splash ad request.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
    private final String adNetworkName;
    private final String appId;
    private final String adUnitId;

    public GMNetworkRequestInfo(String adNetworkName, String appId, String adUnitId) {
        this.adNetworkName = adNetworkName;
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
