// Stand-in for the JiGuang JShare SDK: shares go nowhere; each share is recorded in SHARES (platform name and
// params, readable by tests) and reported to the listener as complete on the main looper.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class JShareInterface {
    /** Every share made so far, oldest first. */
    public static final List<Share> SHARES = Collections.synchronizedList(new ArrayList<Share>());

    /** The configured platforms, in the order the app's share rows index them. */
    private static final List<String> PLATFORMS = Collections.unmodifiableList(
            Arrays.asList("QQ", "QZone", "Wechat", "WechatMoments"));

    /** Action code reported for a share. */
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JShareInterface() {
    }

    public static void init(Context context) {
    }

    public static List<String> getPlatformList() {
        return PLATFORMS;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        SHARES.add(new Share(platformName, params));
        if (listener != null) {
            MAIN.post(() -> listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>()));
        }
    }

    /** One recorded share. */
    public static class Share {
        public final String platform;
        public final ShareParams params;

        Share(String platform, ShareParams params) {
            this.platform = platform;
            this.params = params;
        }
    }
}
