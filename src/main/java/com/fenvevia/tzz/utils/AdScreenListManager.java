/*
 * Loads native ads through the mediation SDK, sized to one column of a two-column feed, and
 * appends each as an item of the given multi-type adapter. loadListAdWithCallback loads at once
 * when the SDK config is ready, and otherwise registers a config callback that loads later. Loaded
 * ads are kept in mAds so that resumeAd and destroyAd can reach them. destroyAd unregisters the
 * callback, destroys the kept ads and sets mAds to null, which the load callback checks before
 * adding anything.
 */
package com.fenvevia.tzz.utils;

import android.util.Log;

import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示在两列瀑布流中的广告: like AdListManager, but each ad is sized to one column (half the
 * screen width).
 */
public class AdScreenListManager {

    public static final String TAG = "AdScreenListManager";

    public GMUnifiedNativeAd mTTAdNative;

    /**
     * Every ad appended to the adapter so far. It is null after destroyAd and is never recreated,
     * so this manager shows nothing more after that.
     */
    public List<GMNativeAd> mAds = new ArrayList<>();

    public BaseProviderMultiAdapter adapter;

    public AdScreenListManager(BaseProviderMultiAdapter adapter) {
        this.adapter = adapter;
    }

    private final GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadListAd();
        }
    };

    private void loadListAd() {
        // A new loader is made on each call, and the field holds only the latest one.
        mTTAdNative = new GMUnifiedNativeAd(MyApplication.getContext(), "YOUR_SCREEN_LIST_AD_UNIT_ID");
        // Width is half the screen width in dp, so a 360dp screen gives 180. One ad is requested
        // per load.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setImageAdSize((int) (UIUtils.getScreenWidthDp(MyApplication.getContext()) / 2), 0)
                .setAdCount(1)
                .build();

        mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Nothing is added once destroyAd has run, nor ahead of the first page: alone in the list
                // an ad would start the load-more before that page is in, and the first page replaces it.
                // Such ads are destroyed at once.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                if (mAds == null || adapter.getData().isEmpty()) {
                    for (GMNativeAd ad : ads) {
                        ad.destroy();
                    }
                    return;
                }
                // Item type -1 is rendered by the adapter's ad provider.
                DataInfo nativeAd = new DataInfo<>();
                nativeAd.setContentType(-1);
                nativeAd.setItemType(-1);
                // Only the first ad is shown, but every returned ad goes into mAds so that all of
                // them are resumed and destroyed later.
                nativeAd.setAdView(ads.get(0));
                adapter.addData(nativeAd);
                mAds.addAll(ads);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // A failure is only logged; nothing retries the load.
                Log.e(TAG, "load screen list ad error : " + adError.code + ", " + adError.message);
            }
        });
    }

    public void loadListAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadListAd();
        } else {
            // If the config arrives later, the registered callback loads the ad then, unless
            // destroyAd has unregistered it first.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void resumeAd() {
        // After destroyAd mAds is null, so a resume then does nothing.
        if (mAds != null) {
            for (GMNativeAd ad : mAds) {
                ad.resume();
            }
        }
    }

    public void destroyAd() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mAds != null) {
            for (GMNativeAd ad : mAds) {
                ad.destroy();
            }
        }
        // A null list marks the manager as destroyed for any load still in flight.
        this.mAds = null;
    }
}
