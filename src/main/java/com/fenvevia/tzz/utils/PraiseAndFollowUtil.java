/*
 * Sends follow and like requests through the app's API service and applies the server's reply to
 * the caller's data and views. Each public method hands off to sendFollow or sendPraise. These
 * check login, build a signed parameter map from commonParams and enqueue the Retrofit call. A
 * reply counts as success only with a non-null body, code 0 and non-null data; otherwise any
 * server message is shown as a toast and the fail path runs. The public wrappers update their
 * item, list rows or adapter before calling the caller's ResultUtil.
 */
package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.IntHolder;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Follow/unfollow an author and like/unlike an item. Logged out, the one-key login opens instead
 * and fail() is called. The new state comes from the server's answer.
 */
public class PraiseAndFollowUtil {

    /**
     * Sends the given action string as is; the state the server returns is not applied anywhere.
     */
    public void follow(Activity activity, String action, String userId, ResultUtil resultUtil) {
        sendFollow(activity, action, userId, new FollowResult() {
            @Override
            public void onResult(int isFollow) {
                resultUtil.success();
            }

            @Override
            public void onFail() {
                resultUtil.fail();
            }
        });
    }

    /**
     * Toggles the follow state of the item at position: isFollow 0 sends follow, and any other
     * value sends unFollow.
     */
    public void follow(Activity activity, View view, List<DataInfo> list, int position, BaseQuickAdapter adapter, ResultUtil resultUtil) {
        DataInfo item = list.get(position);
        String userId = item.getUserId();
        sendFollow(activity, item.getIsFollow() == 0 ? "follow" : "unFollow", userId, new FollowResult() {
            @Override
            public void onResult(int isFollow) {
                // Every row of the same author shows the same state.
                for (int i = 0; i < list.size(); i++) {
                    // A null user id matches no row. With the author in list rows 2 and 5 and one
                    // header, adapter rows 3 and 6 are refreshed.
                    if (userId != null && userId.equals(list.get(i).getUserId())) {
                        list.get(i).setIsFollow(isFollow);
                        adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    }
                }
                resultUtil.success();
            }

            @Override
            public void onFail() {
                resultUtil.fail();
            }
        });
    }

    public void messageFollow(Activity activity, View view, MessageSysInfo info, BaseQuickAdapter adapter, ResultUtil resultUtil) {
        MessageSysInfo.UserInfoDTO user = info.getUserInfo();
        // The message must carry a user info object, since it is dereferenced before any request.
        sendFollow(activity, user.getIsFollow() == 0 ? "follow" : "unFollow", user.getUserId(), new FollowResult() {
            @Override
            public void onResult(int isFollow) {
                user.setIsFollow(isFollow);
                // The row is looked up when the reply arrives, because the list may have changed
                // meanwhile; a row removed by then is not refreshed.
                int index = adapter.getData().indexOf(info);
                if (index >= 0) {
                    adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                }
                resultUtil.success();
            }

            @Override
            public void onFail() {
                resultUtil.fail();
            }
        });
    }

    public void praise(Activity activity, View view, DataInfo dataInfo, ResultUtil resultUtil) {
        sendPraise(activity, dataInfo, new ResultUtil() {
            @Override
            public void success() {
                // The view is selected only when the server reports the item as liked (isLike 1).
                view.setSelected(dataInfo.getIsLike() == 1);
                resultUtil.success();
            }

            @Override
            public void fail() {
                resultUtil.fail();
            }
        });
    }

    public void praise(Activity activity, View view, List<DataInfo> list, int position, BaseQuickAdapter adapter, ResultUtil resultUtil) {
        sendPraise(activity, list.get(position), new ResultUtil() {
            @Override
            public void success() {
                // The position captured at call time, shifted past the adapter's header rows.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                resultUtil.success();
            }

            @Override
            public void fail() {
                resultUtil.fail();
            }
        });
    }

    /**
     * Carries the server's follow state back to the public methods that apply it.
     */
    private interface FollowResult {
        void onResult(int isFollow);

        void onFail();
    }

    private boolean checkLogin(Activity activity) {
        if (UserInfoUtil.getInstance().getUserInfo().isLogin()) {
            return true;
        }
        // Creating the helper brings up the login; the object is not kept.
        new OneKeyLoginHelper(activity);
        return false;
    }

    private ArrayMap<String, Object> commonParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Timestamp in whole seconds: 1700000000500 ms becomes 1700000000.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        return params;
    }

    private void sendFollow(Activity activity, String action, String userId, FollowResult result) {
        if (!checkLogin(activity)) {
            result.onFail();
            return;
        }
        ArrayMap<String, Object> params = commonParams();
        params.put("action", action);
        params.put("userId", userId);
        // The sign is derived from the map as it stands here, so it is added after every other
        // parameter.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        APIService.serviceInstance.follow(params).enqueue(new Callback<ResponseObject<IntHolder>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject<IntHolder>> call, @NonNull Response<ResponseObject<IntHolder>> response) {
                ResponseObject<IntHolder> body = response.body();
                if (body != null && body.getCode() == 0 && body.getData() != null) {
                    // The returned value is the new follow state, which callers write into their
                    // items.
                    result.onResult(body.getData().getValue());
                } else {
                    showMessage(body);
                    result.onFail();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject<IntHolder>> call, @NonNull Throwable t) {
                // A network failure shows no message; only the fail path runs.
                result.onFail();
            }
        });
    }

    private void sendPraise(Activity activity, DataInfo dataInfo, ResultUtil resultUtil) {
        if (!checkLogin(activity)) {
            resultUtil.fail();
            return;
        }
        ArrayMap<String, Object> params = commonParams();
        params.put("classId", dataInfo.getClassId());
        params.put("id", dataInfo.getId());
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        APIService.serviceInstance.praise(params).enqueue(new Callback<ResponseObject<DataInfo>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject<DataInfo>> call, @NonNull Response<ResponseObject<DataInfo>> response) {
                ResponseObject<DataInfo> body = response.body();
                if (body != null && body.getCode() == 0 && body.getData() != null) {
                    // Both the like flag and the count come from the server rather than being
                    // toggled locally, so the item matches the server even after repeated taps.
                    dataInfo.setIsLike(body.getData().getIsLike());
                    dataInfo.setLikeNum(body.getData().getLikeNum());
                    resultUtil.success();
                } else {
                    showMessage(body);
                    resultUtil.fail();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject<DataInfo>> call, @NonNull Throwable t) {
                resultUtil.fail();
            }
        });
    }

    private void showMessage(ResponseObject<?> body) {
        // A null body or an empty message shows nothing.
        if (body != null && !TextUtils.isEmpty(body.getMessage())) {
            Toast.makeText(MyApplication.getContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
