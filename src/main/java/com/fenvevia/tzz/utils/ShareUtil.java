/*
 * Builds a bottom popup from one layout holding three share targets plus report, delete and save
 * entries, and sends delete requests for items. The constructor creates the popup once. Each show
 * method then sets which extra entries are visible, rebinds their click listeners and shows the
 * popup anchored to the stored view. Because that one popup is reused, visibility and listeners
 * set by one call stay in place until a later call changes them. The three share targets use one
 * listener that builds the same share parameters and picks a platform by its position in the share
 * library's platform list.
 */
package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.ReportActivity;
import com.fenvevia.tzz.widget.PopupDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareUtil {
    /**
     * Created once in the constructor and reused by every show method; entries a method does not
     * touch keep the state left by the previous call.
     */
    public PopupDialog customPopupWindow;
    public String TAG = "SHARE_UTIL";
    public Activity activity;

    /**
     * Anchor view that every showAtLocation call uses to place the popup at the bottom of its
     * window.
     */
    public View view;

    public ShareUtil(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        // Must run after both fields are assigned, because it reads activity's window and attaches
        // onClickListener.
        initPopupWindow();
    }

    /**
     * Sends a signed delete request for the item. resultUtil.success() runs when the server answers
     * code 0; a refusal shows the server's message and, like a network failure, calls fail().
     */
    public static void delete(Activity activity, DataInfo dataInfo, ResultUtil resultUtil) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.clear();
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        // Seconds rather than milliseconds, so 12,345 ms becomes 12.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("id", dataInfo.getId());
        params.put("classId", dataInfo.getClassId());
        // The sign is computed over appId, appVersion, ts, id and classId before "sign" is added,
        // so the sign never covers itself and must be the last entry put.
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign", sign);
        APIService.serviceInstance
                .deleteCategory(params)
                .enqueue(new Callback<ResponseObject>() {
                    @Override
                    public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                        ResponseObject body = response.body();
                        // Retrofit gives a null body for non-success HTTP responses, so those also
                        // fall through to the else branch and show the generic server-error
                        // string.
                        if (body != null && body.getCode() == 0) {
                            resultUtil.success();
                        } else {
                            Toast.makeText(activity, body != null ? body.getMessage() : activity.getString(R.string.server_data_error), Toast.LENGTH_SHORT).show();
                            resultUtil.fail();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseObject> call, Throwable t) {
                        // Reached when no response arrives at all, for example on I/O errors; the
                        // caller gets fail() exactly as on a refused request.
                        Toast.makeText(activity, R.string.error_request, Toast.LENGTH_SHORT).show();
                        resultUtil.fail();
                    }
                });
    }


    private void initPopupWindow() {
        // The builder asks for the share layout at full width and wrapped height, with the
        // bottom-slide animation style.
        customPopupWindow = new PopupDialog(activity.getWindow(), activity, new PopupDialog.Builder(activity.getWindow(), activity).setLayoutRes(R.layout.share_pop_layout).setWidth(LinearLayoutCompat.LayoutParams.MATCH_PARENT).setHeight(LinearLayoutCompat.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.MyBottomPopAnimation));
        View qqTV = customPopupWindow.findView(R.id.qq_tv);
        View wxTV = customPopupWindow.findView(R.id.wx_tv);
        View wxCircleTV = customPopupWindow.findView(R.id.wx_circle_tv);

        // All three targets share one listener, which tells them apart by comparing view identity
        // against findView results.
        qqTV.setOnClickListener(onClickListener);
        wxTV.setOnClickListener(onClickListener);
        wxCircleTV.setOnClickListener(onClickListener);
    }

    /**
     * Instance field initializers run before the constructor body, so this is already non-null
     * when initPopupWindow attaches it, even though it is declared further down.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle("兔找找");
            shareParams.setText("找图就用兔找找");
            shareParams.setShareType(3);
            shareParams.setUrl("https://www.app-share.example");
            // Compares references, so only the exact views found in this popup's layout match; any
            // other view falls through every branch and shares nothing.
            if (v == customPopupWindow.findView(R.id.qq_tv)) {
                Log.i(TAG, "onClick: 分享到qq");
                // The platform is chosen by its position in the list the share library returns:
                // position 0 here, and 2 and 3 in the branches below. The moments branch therefore
                // needs the list to hold at least four entries, or get(3) throws
                // IndexOutOfBoundsException.
                JShareInterface.share(JShareInterface.getPlatformList().get(0), shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Every outcome of the share, whether completed, failed or cancelled, only
                        // shows a short toast; nothing is reported back to the caller.
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (v == customPopupWindow.findView(R.id.wx_tv)) {
                Log.i(TAG, "onClick: 分享到wx");
                JShareInterface.share(JShareInterface.getPlatformList().get(2), shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (v == customPopupWindow.findView(R.id.wx_circle_tv)) {
                Log.i(TAG, "onClick: 分享到朋友圈");
                JShareInterface.share(JShareInterface.getPlatformList().get(3), shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * Hides delete and save, shows report and wires it to this user.
     */
    public void homeShare(Activity activity, String userId) {
        // The report listener set here replaces any listener left by share(Activity, DataInfo,
        // ResultUtil), so the report targets this user rather than an item.
        customPopupWindow.findView(R.id.report_tv).setVisibility(View.VISIBLE);
        customPopupWindow.findView(R.id.delete_tv).setVisibility(View.GONE);
        customPopupWindow.findView(R.id.save_tv).setVisibility(View.GONE);
        customPopupWindow.findView(R.id.report_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This builds a user report: it passes the user id with empty item id and class
                // id. The item branch of share does the opposite, passing empty user id with the
                // item's ids.
                Intent intent = ReportActivity.createIntent(activity, 2, -1, userId, "", "");
                activity.startActivity(intent);
            }
        });
        // Shown at the bottom edge with no offset, relative to the window of the stored anchor
        // view.
        customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Plain share with only the three share targets: it hides all three extra entries, since an
     * earlier call may have left some of them visible.
     */
    public void share() {
        customPopupWindow.findView(R.id.report_tv).setVisibility(View.GONE);
        customPopupWindow.findView(R.id.delete_tv).setVisibility(View.GONE);
        customPopupWindow.findView(R.id.save_tv).setVisibility(View.GONE);
        customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void share(Activity activity, DataInfo dataInfo, ResultUtil resultUtil) {
        // The item's user id must be non-null, or equals throws. If the stored user has no userId,
        // for example when logged out, the comparison is false and the report branch runs.
        if (dataInfo.getUserId().equals(UserInfoUtil.getInstance().getUserInfo().userId)) {
            customPopupWindow.findView(R.id.report_tv).setVisibility(View.GONE);
            customPopupWindow.findView(R.id.delete_tv).setVisibility(View.VISIBLE);
            // The listener captures this call's activity, item and result callback, so each show
            // rebinds delete to the item currently displayed.
            customPopupWindow.findView(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(activity, dataInfo, resultUtil);
                }
            });
        } else {
            customPopupWindow.findView(R.id.report_tv).setVisibility(View.VISIBLE);
            customPopupWindow.findView(R.id.delete_tv).setVisibility(View.GONE);
            customPopupWindow.findView(R.id.report_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ReportActivity.createIntent(activity, 1, -1, "", dataInfo.getId(), dataInfo.getClassId());
                    activity.startActivity(intent);
                }
            });
        }


        customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

}
