/*
 * Sends a user profile body with JSON and API key headers to an endpoint as a Runnable, then posts
 * a result notifier to the main thread.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.common.utility.NetworkUtils;

import applog.AppLog;

import java.util.HashMap;
import java.util.Map;

public class UserProfileUploader implements Runnable {
    /**
     * This handler is bound to the main Looper, so every notifier posted through it runs on the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String endpoint;
    public String apiKey;
    public String body;
    public final UserProfileCallback callback;
    public Context context;

    public UserProfileUploader(String endpoint, String apiKey, String body, UserProfileCallback callback, Context context) {
        this.endpoint = endpoint;
        this.apiKey = apiKey;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // With no network the request is never attempted, and ResultNotifier is posted with
            // code 0.
            if (!NetworkUtils.q(context)) {
                mainHandler.post(new ResultNotifier(this, 0));
                return;
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);
            // The body is encoded with the platform default charset.
            AppLog.getNetworkClient().a(endpoint, body.getBytes(), headers);
            mainHandler.post(new SuccessNotifier(this));
        } catch (Throwable e) {
            ALog.log("", e);
            mainHandler.post(new ResultNotifier(this, 1));
        }
    }
}
