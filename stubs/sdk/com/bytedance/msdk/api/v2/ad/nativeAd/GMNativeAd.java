// Stand-in for the GroMore ad SDK: one native express ad. render() reports success on the main looper and its
// express view is a plain light-grey placeholder of the slot's width (or the parent's) and a 16:9 height.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final int widthDp;
    private final int heightDp;
    private GMNativeExpressAdListener listener;
    private View expressView;
    private boolean destroyed;

    GMNativeAd(Context context, int widthDp, int heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The placeholder offers no dislike dialog. */
    public boolean hasDislike() {
        return false;
    }

    /**
     * The callback is ignored in this stub, so none of its methods is ever called, unlike GroMore,
     * which keeps it to report when the ad's dislike dialog is shown, a choice is made or it is
     * cancelled.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        MAIN.post(() -> {
            GMNativeExpressAdListener current = listener;
            if (current == null) {
                return;
            }
            if (destroyed) {
                current.onRenderFail(null, "ad destroyed", -1);
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            float width = widthDp > 0 ? widthDp : context.getResources().getDisplayMetrics().widthPixels / density;
            float height = heightDp > 0 ? heightDp : width * 9f / 16f;
            if (expressView == null) {
                expressView = new View(context);
                expressView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                expressView.setLayoutParams(new ViewGroup.LayoutParams(
                        widthDp > 0 ? Math.round(width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round(height * density)));
            }
            current.onRenderSuccess(width, height);
        });
    }

    public View getExpressView() {
        return destroyed ? null : expressView;
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        expressView = null;
    }
}
