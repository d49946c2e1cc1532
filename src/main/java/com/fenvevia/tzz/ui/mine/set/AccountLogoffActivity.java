/*
 * Account deletion screen. The user must toggle the agree view before the confirm button opens a
 * confirmation dialog, and confirming sends a signed cancelAccount request through Retrofit. The
 * dialog builder is prepared once in initView and shown on each confirm tap. A response body's
 * message is always shown as a toast. On code 0 the stored user info is also cleared, and
 * MainActivity is started with the goHomePage action before this activity finishes. A missing body
 * or a failed call shows a generic error toast.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityAccountLogoffBinding;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountLogoffActivity extends BaseActivity implements View.OnClickListener {

    public ActivityAccountLogoffBinding binding;

    /**
     * Request parameters, cleared and rebuilt before each request so a repeated attempt carries a
     * fresh timestamp and signature.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();

    public AlertDialog.Builder dialogBuilder;

    /**
     * Positive dialog button; sends the deletion request.
     */
    private void onConfirmClick(DialogInterface dialog, int which) {
        requestLogoff();
    }

    /**
     * Negative dialog button; only shows a toast, and the screen stays open.
     */
    private void onCancelClick(DialogInterface dialog, int which) {
        Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts ts in Unix seconds, appId and appVersion, signs them, then adds sign last so the
     * signature covers only those three.
     */
    private void requestLogoff(){
        params.clear();
        params.put("ts", (System.currentTimeMillis() / 1000));
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign",sign);

        APIService.serviceInstance.cancelAccount(params).enqueue(new Callback<ResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject> call, @NonNull Response<ResponseObject> response) {
                // The server's message is shown as it is. Code 0 also ends the login and returns home.
                if (response.body() != null){
                    Toast.makeText(AccountLogoffActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getCode() == 0) {
                        UserInfoUtil.getInstance().setUserInfo(null);
                        startActivity(new Intent(AccountLogoffActivity.this, MainActivity.class).setAction("goHomePage"));
                        finish();
                    }
                }else{
                    // Retrofit leaves body null for non-2xx responses, so server error statuses
                    // also end up here.
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject> call, @NonNull Throwable t) {
                // Called for network errors and for responses that could not be converted.
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView() {
        binding.sureLogOff.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.agree.setOnClickListener(this);
        binding.titleLayout.leftImage.setOnClickListener(this);
        binding.titleLayout.titleText.setText("账号注销");

        // Built once here; each show() on a builder creates and shows a new dialog, so repeated
        // confirm taps work.
        dialogBuilder = new AlertDialog.Builder(this)
                .setTitle("确定注销吗")
                .setMessage("点击确定后，账号将立即注销")
                .setIcon(R.drawable.icon_about_app)
                .setPositiveButton("确定", (dialog, which) -> onConfirmClick(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onCancelClick(dialog, which));

        dialogBuilder.create();
    }


    @Override
    public void onClick(View view) {
        if (view == binding.titleLayout.leftImage) {
            finish();
        } else if (view == binding.cancel) {
            finish();
        } else if (view == binding.agree) {
            // Agreement is kept only in the view's selected flag; each tap flips it, and
            // sureLogOff reads it.
            binding.agree.setSelected(!binding.agree.isSelected());

        } else if (view == binding.sureLogOff) {
            // Without agreement only a toast appears; no dialog or request happens.
            if (binding.agree.isSelected()) {
                dialogBuilder.show();
            } else {
                Toast.makeText(this, "请同意以上提示", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountLogoffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
