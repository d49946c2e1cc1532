/*
 * Takes a new password, checks it against a letters-and-digits rule, and sends one of two signed
 * requests chosen by the intent action. "forgetPassword" sends the phone, the verification code
 * and the password to forgotPassword, while "reSetPassword" sends only the password to
 * resetPassword. createIntent packs the phone, code and action, and readIntentExtras copies them
 * into fields during onCreate. The click listener reaches the private validator and request
 * methods through static helpers that take the activity. Both requests reuse requestParams,
 * clearing it first and adding the sign last.
 */
package com.fenvevia.tzz.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityResetPasswordBinding;
import com.fenvevia.tzz.utils.RequestSignUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity {
    // Intent extra keys and actions
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_VERIFY_CODE = "verifyCode";
    public static final String ACTION_RESET_PASSWORD = "reSetPassword";
    public static final String ACTION_FORGET_PASSWORD = "forgetPassword";
    
    /**
     * The action given here decides which request the complete button sends; phone and verifyCode
     * are only used for the forgetPassword action.
     */
    public static Intent createIntent(Activity activity, String phone, String verifyCode, String action) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_VERIFY_CODE, verifyCode);
        intent.setAction(action);
        return intent;
    }
    
    /**
     * Set to this activity in onCreate and used for the message toast in requestResetByCode.
     */
    public Context context;
    public ActivityResetPasswordBinding binding;
    /**
     * Shared by both request methods; each one clears it before filling it.
     */
    public ArrayMap<String,Object> requestParams = new ArrayMap<>();
    
    private void requestPasswordReset(String newPassword) {
        // Removes entries left by an earlier request so they are not sent or signed again.
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000L);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        // Only the password is sent here, base64-encoded; no phone or code goes into this map.
        requestParams.put("password", RequestSignUtils.getInstance().base64(newPassword));
        // The sign covers the entries already in the map, so it is put last.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));

        APIService.serviceInstance.resetPassword(requestParams)
                    .enqueue(new Callback<ResponseObject>() {
                        @Override
                        public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                            if (response.body() != null) {
                                ResponseObject object = response.body();
                                // Any code shows the message; only code 0 closes the screen.
                                Toast.makeText(MyApplication.getAppContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                if (object.getCode() == 0) {
                                    finish();
                                }
                            } else {
                                Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseObject> call, Throwable t) {
                            Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                        }
                    });
    }
    
    private void requestResetByCode(String phone, String verifyCode, String newPassword) {
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000L);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        // phone and verifyCode go in exactly as read from the intent, without encoding here; only
        // the password is base64-encoded.
        requestParams.put("phone", phone);
        requestParams.put("verifyCode", verifyCode);
        requestParams.put("password", RequestSignUtils.getInstance().base64(newPassword));
        // Put after every other field, since it is computed from them.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));

        APIService.serviceInstance.forgotPassword(requestParams)
                    .enqueue(new Callback<ResponseObject>() {
                        @Override
                        public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                            if (response.body() != null) {
                                // Shows the server message for any code, and the screen stays open
                                // in either case.
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseObject> call, Throwable t) {
                            Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                        }
                    });
    }
    
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.returnIcon) {
                finish();
            } else if (v == binding.completeButton) {
                String inputPassword = binding.resetPasswordEditText.getText().toString();
                // Empty input is rejected first, so the pattern check only ever sees non-empty
                // strings.
                if (inputPassword.isEmpty()) {
                    Toast.makeText(MyApplication.getAppContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "abc123" goes on to the request; "123456" stops here with the format message.
                if (!isValidPassword(ResetPasswordActivity.this, inputPassword)) {
                    Toast.makeText(MyApplication.getAppContext(), "密码须由6-20位数字、字母、组成", Toast.LENGTH_SHORT).show();
                    return;
                }
    
                // action must be non-null here; an action that matches neither constant passes
                // validation but sends nothing.
                if (action.equals(ACTION_FORGET_PASSWORD)) {
                    // finish resetting after forgetting password
                    submitResetByCode(ResetPasswordActivity.this, phone, verifyCode, inputPassword);
                } else if (action.equals(ACTION_RESET_PASSWORD)) {
                    // finish changing password
                    submitResetPassword(ResetPasswordActivity.this, inputPassword);
                }
                
            }
        }
    };
    
    /**
     * Like the two helpers below it, this static wrapper forwards to a private instance method so
     * the listener can call it with an explicit activity.
     */
    public static boolean isValidPassword(ResetPasswordActivity activity, String inputPassword) {
        return activity.matchesPasswordPattern(inputPassword);
    }
    
    public static void submitResetByCode(ResetPasswordActivity activity, String phone, String verifyCode, String inputPassword) {
        activity.requestResetByCode(phone, verifyCode, inputPassword);
    }
    
    public static void submitResetPassword(ResetPasswordActivity activity, String inputPassword) {
        activity.requestPasswordReset(inputPassword);
    }
    
    private void readIntentExtras() {
        // Each getter returns null when its extra is absent; phone and verifyCode are only read
        // again in the forgetPassword branch.
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        verifyCode = getIntent().getStringExtra(EXTRA_VERIFY_CODE);
        action = getIntent().getAction();
    }
    
    /**
     * Accepts 6 to 20 ASCII letters and digits with at least one of each. "abc123" passes;
     * "123456" and "abcdef" fail, and "abc_123" fails on the underscore.
     */
    private boolean matchesPasswordPattern(String password) {
        // Compiled on every call. The lookaheads (?![0-9]+$) and (?![a-zA-Z]+$) reject all-digit
        // and all-letter strings before the character-set and length check runs.
        String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        Pattern pattern = Pattern.compile(passwordPattern);
        Matcher matcher = pattern.matcher(password);
        boolean isPassword =  matcher.matches();
        // Logs only the boolean result, not the password itself.
        Log.i("isPassword", "isPassword: 是否密码正则匹配" + isPassword);
        return isPassword;
    }


    private void initView() {
        // Runs before the listeners are attached, so the fields are set before any click can read
        // them.
        readIntentExtras();
        binding.returnIcon.setOnClickListener(clickListener);
        binding.completeButton.setOnClickListener(clickListener);
    }
    
    /**
     * Filled by readIntentExtras during onCreate and read later by the click listener.
     */
    public String phone;
    public String verifyCode;
    public String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before any request callback runs, because requestResetByCode uses it for its
        // toast.
        context = this;
        initView();
    }
}
