// Stand-in for the GroMore ad SDK: AdMob-network native ad options of an ad slot (none are set by the app).
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
