package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * 激励视频广告: loads one rewarded video for the activity and hands its load events to the
 * caller's callback; showing it is left to the caller.
 */
public class AdRewardManager {

    public static final String TAG = "AdRewardManager";

    private final Activity activity;
    private final GMRewardedAdLoadCallback loadCallback;
    private GMRewardAd mGMRewardAd;
    private String mAdUnitId;
    private int mOrientation;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    private final GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadAd(mAdUnitId, mOrientation);
        }
    };

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    /**
     * Loads now if the SDK config is ready, otherwise once it arrives.
     */
    public void laodAdWithCallback(String adUnitId, int orientation) {
        this.mAdUnitId = adUnitId;
        this.mOrientation = orientation;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adUnitId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Each load replaces the previous ad, which is destroyed first.
     */
    private void loadAd(String adUnitId, int orientation) {
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
        mGMRewardAd = new GMRewardAd(activity, adUnitId);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setOrientation(orientation)
                .build();
        mGMRewardAd.loadAd(adSlot, loadCallback);
    }

    public void destroy() {
        // Unregistering stops a late config callback from loading an ad after destroy.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
            mGMRewardAd = null;
        }
    }
}
