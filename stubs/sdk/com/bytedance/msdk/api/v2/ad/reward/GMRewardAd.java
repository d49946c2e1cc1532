// Stand-in for the GroMore ad SDK: a rewarded video with no video. loadAd reports loaded and cached; showRewardAd
// reports shown, reward verified and closed, each on the main looper, so the caller's reward path runs.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private GMRewardedAdListener rewardAdListener;
    private GMRewardedAdListener playAgainListener;
    private boolean ready;
    private boolean destroyed;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The slot is never read and no ad is requested, so loading fails only after destroy. The
     * GroMore SDK sends the slot's settings in a network request, and that request can fail, for
     * example when no ad fills it.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        MAIN.post(() -> {
            if (destroyed) {
                callback.onRewardVideoLoadFail(new AdError(-1, "ad destroyed: " + adUnitId));
                return;
            }
            callback.onRewardVideoAdLoad();
            ready = true;
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.rewardAdListener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        this.playAgainListener = listener;
    }

    public void showRewardAd(Activity activity) {
        final GMRewardedAdListener listener = rewardAdListener;
        if (listener == null) {
            return;
        }
        if (!isReady()) {
            MAIN.post(() -> listener.onRewardedAdShowFail(new AdError(-2, "ad not ready: " + adUnitId)));
            return;
        }
        // One show per load.
        ready = false;
        MAIN.post(() -> {
            listener.onRewardedAdShow();
            listener.onRewardVerify(() -> true);
            listener.onRewardedAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        rewardAdListener = null;
        playAgainListener = null;
    }
}
