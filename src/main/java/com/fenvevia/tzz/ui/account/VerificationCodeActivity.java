/*
 * Collects a four-digit SMS code from four single-character boxes and acts on it according to the
 * intent action. The activity watches its own boxes: afterTextChanged moves focus forward and,
 * once the fourth box holds a digit, joins the code. For "forgetPassword" it hands the code to
 * ResetPasswordActivity. For account-and-safety actions it sends bindPhone. Any other action logs
 * in through AccountModel. Both requests share the params map, which fillRequestParams rebuilds
 * and signs each time.
 */
package com.fenvevia.tzz.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityVerificationCodeBinding;
import com.fenvevia.tzz.ui.model.AccountModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCodeActivity extends BaseActivity implements TextWatcher {
    public ActivityVerificationCodeBinding binding;
    public AccountModel accountModel;
    public Context context;
    /**
     * phone is the number sent in requests; phoneNum is only displayed in text2.
     */
    public String phone;
    public String phoneNum;
    /**
     * The intent action picks what a completed code does in afterTextChanged; a null action stops
     * there with a toast.
     */
    public String action;
    public ArrayMap<String,Object>params=new ArrayMap<>();
    private void initView() {
        phone = getIntent().getStringExtra("phone");
        phoneNum = getIntent().getStringExtra("phoneNum");
        action = getIntent().getAction();
        // One watcher serves all four boxes, so any edit re-runs every check in afterTextChanged
        // instead of looking at the box that changed.
        binding.code1.addTextChangedListener(this);
        binding.code2.addTextChangedListener(this);
        binding.code3.addTextChangedListener(this);
        binding.code4.addTextChangedListener(this);
        binding.code1.requestFocus();
        // The "sent to" line is only filled when a display number was passed.
        if (phoneNum != null && !phoneNum.isEmpty()) {
            String s = getResources().getText(R.string.code_send) + phoneNum;
            binding.text2.setText(s);
        }
        //点击返回按钮时销毁当前页面
        binding.returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerificationCodeActivity.this.finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The checks run in order, so focus ends past the last filled box. Typing 5 into code1
        // moves focus to code2; typing into code2 re-runs the checks and ends on code3.
        if(binding.code1.getText().length()==1){
            binding.code2.requestFocus();
        }
        if(binding.code2.getText().length()==1){
            binding.code3.requestFocus();
        }
        if(binding.code3.getText().length()==1){
            binding.code4.requestFocus();
        }
        // Submission fires whenever code4 holds exactly one character.
        if(binding.code4.getText().length()==1){
            // The boxes are joined in order, so 1, 2, 3 and 4 become "1234".
            String code1=binding.code1.getText()+binding.code2.getText().toString()+binding.code3.getText().toString()+binding.code4.getText().toString();
            if(action==null){
                Toast.makeText(context, "参数异常，请重新操作", Toast.LENGTH_SHORT).show();
                return;
            }
            // "forgetPassword" does not verify the code here; it passes phone, code and action on
            // to ResetPasswordActivity and closes this page.
            if(action.equals("forgetPassword")){
                startActivity(ResetPasswordActivity.createIntent(this,phone,code1, action));
                finish();
            }else if(action.equals("AccountAndSafeActivity") || action.equals("reSetPassword")){//绑定/解绑手机号验证手机验证码
                submitAccountVerify(code1);
            }else{
                loginWithCode(code1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and context assigned before initView, which uses both.
        binding = ActivityVerificationCodeBinding.inflate(getLayoutInflater());
        accountModel = new ViewModelProvider(this).get(AccountModel.class);
        context = this;
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Needs the phone extra; without it the method shows a toast and sends nothing.
     */
    private void submitAccountVerify(String code){//账户与安全验证手机号
            if (phone == null) {
                Toast.makeText(context, "参数异常，请重新登陆", Toast.LENGTH_SHORT).show();
                return;
            }
            fillRequestParams(code, phone);
            APIService.serviceInstance.bindPhone(params).enqueue(new Callback<ResponseObject>() {
                @Override
                public void onFailure(Call<ResponseObject> call, Throwable t) {
                    Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                    // Any non-null body shows the server message and closes the page whatever its
                    // code. A null body leaves the page open.
                    ResponseObject responseObject = response.body();
                    if (responseObject == null) {
                        Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, responseObject.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }

                }
            });

    }
    private void loginWithCode(String code){
        if (phone == null) {
            Toast.makeText(context, "参数异常，请重新登陆", Toast.LENGTH_SHORT).show();
            return;
        }
        fillRequestParams(code, phone);
        // The LiveData is observed with this activity as lifecycle owner, so updates stop once it
        // is destroyed.
        accountModel.getUserInfo(params).observe(this, new Observer<ResponseObject<UserInfo>>() {
            @Override
            public void onChanged(ResponseObject<UserInfo> responseObject) {
                if (responseObject.getCode() == 0) {
                    UserInfo data = responseObject.getData();
                    UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                    userInfo.token = data.getToken();
                    userInfo.expireTime = data.getExpireTime();
                    userInfo.refreshToken = data.getRefreshToken();

                    userInfo.qqBindStatus = data.getQqBindStatus();
                    userInfo.wxBindStatus = data.getWxBindStatus();
                    userInfo.gold = data.getGold();
                    userInfo.phone = data.getPhone();
                    userInfo.haveMsg = data.getHaveMsg();
                    userInfo.status = data.getStatus();
                    userInfo.doReply = data.getDoReply();
                    userInfo.rnd = data.getRnd();
                    userInfo.praiseNum = data.getPraiseNum();
                    userInfo.background = data.getBackground();
                    userInfo.userPic = data.getUserPic();
                    userInfo.userId = data.getUserId();
                    userInfo.introduction = data.getIntroduction();
                    userInfo.sex = data.getSex();
                    userInfo.userName = data.getUserName();
                    userInfo.isVip = data.getIsVip();
                    userInfo.fansNum = data.getFansNum();
                    userInfo.followNum = data.getFollowNum();
                    userInfo.province = data.getProvince();
                    userInfo.city = data.getCity();
                    userInfo.wxId = data.getWxId();
                    userInfo.mpId = data.getMpId();
                    userInfo.groupId = data.getGroupId();
                    userInfo.age = data.getAge();
                    userInfo.isFollow = data.getIsFollow();
                    userInfo.birthday = data.getBirthday();

                    UserInfoUtil.getInstance().setUserInfo(userInfo);

                    // 登录成功，销毁本页面
                    finish();
                }
                // The server message is shown for every response, including success, after finish
                // has been requested.
                Toast.makeText(context, responseObject.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the shared map for both bindPhone and the login call. ts is in seconds, and
     * verifyCode is the joined four-digit string.
     */
    private void fillRequestParams(String code,String phone) {
        params.clear();
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        params.put("verifyCode", code);
        params.put("phone", phone);
        // The signature covers only the keys added above it, so it has to be the last entry.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
    }
}
