// Stand-in for the GroMore ad SDK: a native ad loader. It serves placeholder ads (see GMNativeAd), as many as the
// slot asks for, through the callback on the main looper, so the caller's fields are set before it runs.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String adUnitId;
    private final List<String> adLoadInfoList = new ArrayList<>();
    private boolean destroyed;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            if (context == null) {
                adLoadInfoList.add(adUnitId + ": no context");
                callback.onAdLoadedFail(new AdError(-1, "no context"));
                return;
            }
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new GMNativeAd(context, adSlot.getImageWidthDp(), adSlot.getImageHeightDp()));
            }
            adLoadInfoList.add(adUnitId + ": " + ads.size() + " placeholder ad(s)");
            callback.onAdLoaded(ads);
        });
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    public void destroy() {
        destroyed = true;
    }
}
