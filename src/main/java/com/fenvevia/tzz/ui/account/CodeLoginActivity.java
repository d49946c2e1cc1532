/*
 * Lets the user request an SMS login code by phone number and, when the server accepts, opens
 * VerificationCodeActivity with the "codeLogin" action and closes itself. Every control routes its
 * clicks to the single onClick, which tells them apart by comparing the clicked view with the
 * binding's views. The send button only works once the agreement checkbox has set
 * agreementChecked. The request fills and signs the shared requestParams map, and the response
 * callback reads the encoded phone back from that same map.
 */
package com.fenvevia.tzz.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityCodeLoginBinding;
import com.fenvevia.tzz.ui.mine.set.UserAgreementActivity;
import com.fenvevia.tzz.ui.model.AccountModel;
import com.fenvevia.tzz.utils.RequestSignUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {
    public ActivityCodeLoginBinding binding;

    /**
     * Shared by the request and its callback; it is cleared and refilled for each request.
     */
    public ArrayMap<String,Object> requestParams = new ArrayMap<>();
    /**
     * Kept equal to the checkbox's selected state and starts false, so the send button refuses
     * until the box is tapped once.
     */
    public boolean agreementChecked = false;

    public AccountModel accountModel;

    /**
     * 请求验证码
     */
    private void requestLoginCode(String phone) {
        // Drops entries from any earlier request so they are neither sent nor signed again.
        requestParams.clear();
        // Timestamp in whole seconds: 1,700,000,000,123 ms divided by 1000 gives 1,700,000,000.
        requestParams.put("ts", System.currentTimeMillis() / 1000L);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("smsType", "login");
        requestParams.put("phone", RequestSignUtils.getInstance().base64(phone));
        // The sign is computed from the entries already in the map, so it must be put last; a
        // field added after this line would be sent without being covered by the sign.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.verifyCode(requestParams)
                .enqueue(new Callback<ResponseObject<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseObject<Object>> call, Response<ResponseObject<Object>> response) {
                        if (response.body() != null) {
                            ResponseObject<Object> object = response.body();
                            // Only code 0 moves on; any other code leaves the user here with the
                            // server's message.
                            if (object.getCode() == 0) {
                                Intent intent = new Intent(CodeLoginActivity.this, VerificationCodeActivity.class);
                                // The next screen gets the base64-encoded phone under "phone" and
                                // the typed digits under "phoneNum".
                                intent.putExtra("phone", Objects.requireNonNull(requestParams.get("phone")).toString());
                                intent.putExtra("phoneNum",phone);
                                intent.setAction("codeLogin");
                                startActivity(intent);
                                finish();
                            }
                            // Runs for every non-null body, so the server message is shown both on
                            // success and on a rejected code.
                            Toast.makeText(CodeLoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A response whose body could not be read, such as an HTTP error
                            // status, ends up here rather than in onFailure.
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
        binding.returnIv.setOnClickListener(this);
        binding.accountPasswordLogin.setOnClickListener(this);
        binding.sendCode.setOnClickListener(this);
        binding.userAgreementCheckBox.setOnClickListener(this);
        binding.argument.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each listener set in initView needs a branch here to
        // do anything.
        if (v == binding.returnIv) {
            finish();
        } else if (v == binding.accountPasswordLogin) {
            Intent intent = new Intent(this, PasswordLoginActivity.class);
            startActivity(intent);
            finish();
        } else if (v == binding.sendCode) {
            // The agreement check comes before the empty-phone check, so an empty field with the
            // box unticked shows the agreement message.
            if (!agreementChecked) {
                Toast.makeText(this, "请阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            String phone = binding.userPhoneEt.getText().toString();
            if (!phone.isEmpty()) {
                requestLoginCode(phone);
            } else {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.userAgreementCheckBox) {
            // The view's selected state decides the toggle: a tap on an unselected box selects it
            // and sets agreementChecked true, and the next tap reverses both.
            if (v.isSelected()) {
                agreementChecked = false;
                v.setSelected(false);
            } else {
                agreementChecked = true;
                v.setSelected(true);
            }
        } else if (v == binding.argument) {
            startActivity(UserAgreementActivity.createIntent(CodeLoginActivity.this, "userArgument"));
        } else if (v == binding.privacyPolicy) {
            startActivity(UserAgreementActivity.createIntent(CodeLoginActivity.this, "privacyPolicy"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and initView, which both dereference it.
        binding = ActivityCodeLoginBinding.inflate(getLayoutInflater());
        accountModel = new ViewModelProvider(this).get(AccountModel.class);
        setContentView(binding.getRoot());
        initView();
    }
}
