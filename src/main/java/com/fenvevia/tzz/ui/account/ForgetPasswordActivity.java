/*
 * Collects a phone number, requests an SMS code for it, and then opens VerificationCodeActivity
 * with the same action this screen was started with. The "forgetPassword" action sets the title to
 * looking_for_password and "reSetPassword" sets it to binding_phone_num; any other action keeps
 * the layout's title. The click listener reaches the private request method through the static
 * sendCode helper.
 */
package com.fenvevia.tzz.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityForgetPasswordBinding;
import com.fenvevia.tzz.utils.RequestSignUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码 / 绑定手机号界面：根据启动的 action 设置标题，发送验证码后跳转验证码页面。
 */
public class ForgetPasswordActivity extends BaseActivity {
    
    /**
     * Forwards to the private requestSmsCode of the given activity; the click listener passes this
     * activity.
     */
    public static void sendCode(ForgetPasswordActivity activity, String phone) {
        activity.requestSmsCode(phone);
    }
    
    public ActivityForgetPasswordBinding binding;
    /**
     * Read from the launching intent in initView and set unchanged on the intent for the code
     * screen.
     */
    public String action;
    
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();
    
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.returnImage) {
                finish();
            } else if (v == binding.sendCodeButton) {
                String phone = binding.userPhoneInput.getText().toString();
                // An empty field stops here before any request is built; whitespace-only input
                // does not count as empty.
                if (phone.isEmpty()) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendCode(ForgetPasswordActivity.this, phone);
            }
        }
    };
    
    private void requestSmsCode(String phone) {
        // Clears the shared map so that entries and the sign from a previous request are not
        // reused.
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("smsType", "login");
        requestParams.put("phone", RequestSignUtils.getInstance().base64(phone));
        // Must be the last put, since the sign is computed from the entries already present.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.verifyCode(requestParams)
                .enqueue(new Callback<ResponseObject<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseObject<Object>> call, Response<ResponseObject<Object>> response) {
                        if (response.body() != null) {
                            ResponseObject<Object> object = response.body();
                            if (object.getCode() == 0) {
                                Intent intent = new Intent(ForgetPasswordActivity.this, VerificationCodeActivity.class);
                                // The next screen receives the base64-encoded phone under "phone"
                                // and the typed digits under "phoneNum".
                                intent.putExtra("phone", Objects.requireNonNull(requestParams.get("phone")).toString());
                                intent.putExtra("phoneNum", phone);
                                // Starts the code screen with this screen's own action, so both
                                // screens run under the same flow name.
                                intent.setAction(action);
                                startActivity(intent);
                                finish();
                            }
                            // Shown for any non-null body, whether or not the code was 0.
                            Toast.makeText(ForgetPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseObject<Object>> call, Throwable t) {
                        Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                    }
                });
    }
    
    private void initView() {
        // The launching intent must carry an action, because equals is called on it directly;
        // PasswordLoginActivity sets "forgetPassword".
        action = getIntent().getAction();
        if (action.equals("forgetPassword")) {
            binding.textView.setText(R.string.looking_for_password);
        } else if (action.equals("reSetPassword")) {
            binding.textView.setText(R.string.binding_phone_num);
        }
        
        binding.returnImage.setOnClickListener(clickListener);
        binding.sendCodeButton.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
