/*
 * A dialog that offers a rewarded video ad in exchange for saving every image path it was given.
 * setContentView wires the two buttons, builds the reward listener and creates the
 * AdRewardManager, in that order. Tapping play starts an ad load and closes the dialog. When the
 * ad is cached, the load callback shows it with the listener attached. A verified reward saves
 * each path in turn, and closing the ad destroys the manager.
 */
package com.fenvevia.tzz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.utils.AdRewardManager;
import com.fenvevia.tzz.utils.FileUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import java.util.List;

public class SaveAllRewardDialog extends Dialog implements View.OnClickListener {
    public Context context;
    /**
     * This list is read only when the reward is verified, so changes made before then are what get
     * saved.
     */
    public List<String> filePaths;
    private AdRewardManager rewardManager;
    public GMRewardedAdListener rewardListener;

    public SaveAllRewardDialog(@NonNull Context context, List<String> filePaths) {
        super(context);
        this.context = context;
        this.filePaths = filePaths;
        setContentView(R.layout.a_key_save_all_dialog_layout);
    }

    /**
     * This is called from the cached callback. It shows one toast when either the manager or its
     * ad is missing or not ready, so the user sees a load failure instead of nothing.
     */
    private void showRewardAd2() {
        if (rewardManager != null) {
            if (rewardManager.getGMRewardAd() != null && rewardManager.getGMRewardAd().isReady()) {
                //展示广告
                rewardManager.getGMRewardAd().setRewardAdListener(rewardListener);
                // The same listener also serves the play-again flow, so a replayed ad can verify
                // and save again.
                rewardManager.getGMRewardAd().setRewardPlayAgainListener(rewardListener);
                // This assumes the context is an Activity, as initRewardManager also does.
                rewardManager.getGMRewardAd().showRewardAd((Activity) context);
            } else {
                Toast.makeText(context, "资源加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "资源加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the cached callback acts. A plain load or a failed load does nothing, so on failure the
     * user sees no message.
     */
    public void initRewardManager() {
        rewardManager = new AdRewardManager((Activity) context, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoAdLoad() {

            }

            @Override
            public void onRewardVideoCached() {
                showRewardAd2();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play_tv) {
            // The ad is shown later from onRewardVideoCached, so dismissing right after the load
            // request does not cancel the ad.
            rewardManager.laodAdWithCallback("REWARD_AD_UNIT_ID", 1);
            dismiss();
        } else if (v.getId() == R.id.close_iv) {
            dismiss();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViewById(R.id.play_tv).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        // The listener is built before initRewardManager so that it exists by the time the ad is
        // cached and shown.
        rewardListener = new GMRewardedAdListener() {
            //奖励验证回调
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (rewardItem.rewardVerify()) {
                    //发放奖励：保存全部图片
                    if (filePaths != null && filePaths.size() > 0) {
                        for (int i = 0; i < filePaths.size(); i++) {
                            FileUtils.saveAll(context, filePaths.get(i));
                            Toast.makeText(context, "正在保存第" + (i + 1) + "张", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardClick() {
            }

            @Override
            public void onRewardedAdClosed() {
                // The manager is destroyed but not replaced, so no second ad can be shown from
                // this dialog afterwards.
                if (rewardManager != null) {
                    rewardManager.destroy();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }
        };
        initRewardManager();
    }
}
