/*
 * Loads one native ad from the mediation SDK and appends it as an extra item at the end of a
 * multi-type list adapter. Loading starts in the constructor, either directly or once the SDK
 * config arrives through mSettingConfigCallback. The ad is wrapped in a DataInfo whose content and
 * item types are -1. Ads are held in mAds for resumeAd and destroyAd. After destroyAd, or while
 * the adapter holds no data, arriving ads are destroyed instead of added.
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
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于展示在list中的广告
 */
public class AdListManager {

    public static final String TAG = "AdListManager";

    /**
     * Created anew by each loadListAd and kept so the callbacks can log its load info.
     */
    public GMUnifiedNativeAd mTTAdNative;

    //混出信息流
    public List<GMNativeAd> mAds = new ArrayList<>();

    /**
     * Receives the ad item; its existing data decides whether a loaded ad is added at all.
     */
    public BaseProviderMultiAdapter adapter;

    public AdListManager(BaseProviderMultiAdapter adapter) {
        loadListAdWithCallback();
        this.adapter = adapter;
    }

    /**
     * Called by the SDK once its config is loaded; unregistered in destroyAd.
     */
    private final GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadListAd();
        }
    };

    /**
     * Requests one ad of style 1 whose image width is the screen width in dp.
     */
    private void loadListAd() {
        //feed广告请求类型参数
        mTTAdNative = new GMUnifiedNativeAd(MyApplication.getContext(), "YOUR_LIST_AD_UNIT_ID");
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize((int) UIUtils.getScreenWidthDp(MyApplication.getContext()),0)
                .setAdCount(1)
                .build();


        mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty result is only logged; nothing is added to the list.
                if ((ads == null || ads.isEmpty())) {
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Not ahead of the first page: alone in the list an ad would start the load-more before
                // that page is in, and the first page replaces it.
                if (mAds == null || adapter.getData().isEmpty()) {
                    for (GMNativeAd ad : ads) {
                        ad.destroy();
                    }
                    return;
                }


                // 将广告传到adapter
                DataInfo nativeAd = new DataInfo<>();
                // Both type fields are -1 for the ad entry, and only the first ad is wrapped.
                nativeAd.setContentType(-1);
                nativeAd.setItemType(-1);
                nativeAd.setAdView(ads.get(0));
                // addData appends the ad after the items already in the list.
                adapter.addData(nativeAd);
                // mAds is null after destroyAd; ads loaded afterwards are destroyed above.
                if (mAds != null) {
                    mAds.addAll(ads);
                }

                if (mTTAdNative != null) {
                    Log.d(TAG, "feed adLoadInfos: " + mTTAdNative.getAdLoadInfoList().toString());
                }

            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                if (mTTAdNative != null) {
                    Log.d(TAG, "feed adLoadInfos: " + mTTAdNative.getAdLoadInfoList().toString());
                }
            }
        });
    }


    /**
     * Unregisters the config callback, destroys every held ad, then nulls mAds so later arrivals
     * are destroyed rather than listed.
     */
    public void destroyAd() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mAds != null) {
            for (GMNativeAd ad : mAds) {
                ad.destroy();
            }
        }
        this.mAds = null;
    }

    /**
     * Public, so each further call with the config ready requests one more ad, which is appended
     * to the list when it loads.
     */
    public void loadListAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e("TTMediationSDK", "load ad 当前config配置存在，直接加载广告");
            loadListAd();
        } else {
            Log.e("TTMediationSDK", "load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Forwards resume to every held ad; does nothing after destroyAd.
     */
    public void resumeAd() {
        if (mAds != null) {
            for (GMNativeAd ad : mAds) {
                ad.resume();
            }
        }
    }

}
