/*
 * A comment-actions dialog that offers a report action to any user and a delete action only to the
 * signed-in owner. A click closes the dialog, then checks login state. A signed-out user gets the
 * one-key login flow. A signed-in user either opens ReportActivity or sends a signed delete
 * request whose result goes back through the ResultUtil callback. The setClassId, setItemId and
 * setCommentId setters must run before a click, because both actions read those fields.
 */
package com.fenvevia.tzz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.ReportActivity;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDialog extends Dialog implements View.OnClickListener {
    public String classId;
    public String itemId;
    public int commentId;
    public TextView reportView, deleteView;
    /**
     * This map is reused for every request and cleared first, so stale keys from a previous delete
     * are never signed or sent.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    public Context context;
    public String ownerId;
    public ResultUtil callback;

    /**
     * ownerId is stored before setContentView runs, because setContentView compares it with the
     * signed-in user's id to decide whether to show the delete action.
     */
    public ReportDialog(@NonNull Context context, String ownerId, ResultUtil resultUtil) {
        super(context);
        this.context = context;
        this.ownerId = ownerId;
        callback = resultUtil;
        setContentView(R.layout.report_dialog_layout);
    }

    private void deleteComment() {
        params.clear();
        // The timestamp is in whole seconds. For example, 1700000000123 ms becomes 1700000000.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", classId);
        params.put("id", itemId);
        params.put("commentId", commentId);
        // The signature is computed over the map before "sign" itself is added, so the order of
        // these puts matters.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        APIService.serviceInstance.deleteComment(params).enqueue(new Callback<ResponseObject>() {
            @Override
            public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                // Only code 0 counts as success; any other code shows the server's message and
                // calls nothing back.
                if (response.body() != null && response.body().getCode() == 0) {
                    callback.success();
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject> call, Throwable t) {
                // A transport failure shows a fixed toast and never calls the callback.
                Toast.makeText(context, "删除失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * The context is cast to Activity on both paths, so this dialog must be built with an Activity
     * context.
     */
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the login check, so it closes whichever branch runs.
        dismiss();
        if (!UserInfoUtil.getInstance().getUserInfo().isLogin()) {
            new OneKeyLoginHelper((Activity) context);
        } else {
            if (v == reportView) {
                Intent intent = ReportActivity.createIntent((Activity) context, 3, commentId, "", itemId, classId);
                context.startActivity(intent);
            } else if (v == deleteView) {
                deleteComment();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        reportView = (TextView) findViewById(R.id.tv);
        deleteView = (TextView) findViewById(R.id.tv1);
        reportView.setOnClickListener(this);
        // The delete view gets its listener only here, so a click on it reaches onClick only for
        // the owner.
        if (UserInfoUtil.getInstance().getUserInfo().isLogin()) {
            String userId = UserInfoUtil.getInstance().getUserInfo().userId;
            if (userId != null && userId.equals(ownerId)) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(this);
            }
        }
    }
}
