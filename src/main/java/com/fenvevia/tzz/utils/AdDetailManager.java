/*
 * Loads one native express ad from the mediation SDK and shows its rendered view in a given
 * FrameLayout. The constructor starts the load at once if the SDK config is ready, otherwise
 * registers mSettingConfigCallback so the load starts when the config arrives. Loaded ads are kept
 * in mAds so resumeAd and destroyAd can reach them. destroyAd sets mAds to null, after which ads
 * that finish loading are destroyed on arrival. Choosing a dislike reason empties the container.
 */
package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenvevia.tzz.base.MyApplication;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class AdDetailManager {

    public static final String TAG = "AdListManager";

    /**
     * Created anew by each loadListAd and kept so the callbacks can log its load info.
     */
    public GMUnifiedNativeAd mTTAdNative;

    //混出信息流
    public List<GMNativeAd> mAds = new ArrayList<>();

    public FrameLayout advertContainer;
    public Activity activity;

    /**
     * The ad request starts as soon as the object is built; the host needs to call destroyAd when
     * done.
     */
    public AdDetailManager(Activity activity, FrameLayout advertContainer) {
        loadListAdWithCallback();
        this.activity = activity;
        this.advertContainer = advertContainer;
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
        mTTAdNative = new GMUnifiedNativeAd(MyApplication.getContext(), "YOUR_DETAIL_AD_UNIT_ID");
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
                // An empty result is only logged; nothing is shown or kept.
                if ((ads == null || ads.isEmpty())) {
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }


                // mAds is null after destroyAd, so ads arriving afterwards are destroyed instead
                // of shown.
                if (mAds == null) {
                    for (GMNativeAd late : ads) {
                        if (late != null) late.destroy();
                    }
                    return;
                }
                mAds.addAll(ads);
                // Only the first ad is shown; all of them are kept in mAds for resume and destroy.
                final GMNativeAd ad = ads.get(0);
                if(ad == null) return;

                // The dislike dialog is tied to the host activity.
                if (ad.hasDislike()) {
                    ad.setDislikeCallback(activity, new GMDislikeCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, @Nullable String s) {
                            // Removing the view hides the ad; it stays in mAds until destroyAd.
                            advertContainer.removeAllViews();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                }

                ad.setNativeAdListener(new GMNativeExpressAdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onRenderSuccess(float width, float height) {

                        // 渲染成功回调
                        final View expressView = ad.getExpressView();
                        if (expressView == null) {
                            return;
                        }

                        // A view can have only one parent, and addView throws if it already has
                        // one, so it is detached first.
                        if (expressView.getParent() != null) {
                            Tools.removeFromParent(expressView);
                        }

                        if(advertContainer.getChildCount() > 0 && advertContainer.getChildAt(0) == expressView) return;

                        // 每次加载都要把先前的移除
                        if (advertContainer.getChildCount() > 0) {
                            // Any previously shown ad is replaced, so the container holds at most
                            // one ad view.
                            advertContainer.removeAllViews();
                        }
                        // 把View加载到自己定义的布局
                        advertContainer.addView(expressView);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // 渲染失败回调
                    }
                });
                // Rendering is asynchronous; its result arrives in onRenderSuccess or
                // onRenderFail.
                ad.render();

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
     * Unregisters the config callback so a late config starts no load, destroys every held ad,
     * then nulls mAds; a second call only unregisters again.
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

    public void loadListAdWithCallback() {
        // Config already present: load now; otherwise wait for configLoad.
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
