// Stand-in for the AppLog SDK's UserProfileCallback (0 = no network, 1 = request failed).
package com.bytedance.applog.profile;

public interface UserProfileCallback {
    void onSuccess();

    void onFail(int code);
}
