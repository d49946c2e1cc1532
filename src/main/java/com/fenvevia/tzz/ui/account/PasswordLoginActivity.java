/*
 * Signs in with phone and password. onClick checks the fields and the agreement box, and login
 * builds a signed parameter map and observes the result from AccountModel. On code 0 the returned
 * user is copied into the record held by UserInfoUtil and the screen closes. The same onClick also
 * routes to the code-login screen, the forgot-password screen and the two agreement pages.
 * agreementChecked follows the checkbox's selected state and must be true before any login request
 * is made.
 */
package com.fenvevia.tzz.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.databinding.ActivityPasswordLoginBinding;
import com.fenvevia.tzz.ui.mine.set.UserAgreementActivity;
import com.fenvevia.tzz.ui.model.AccountModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

public class PasswordLoginActivity extends BaseActivity implements View.OnClickListener {
    public ActivityPasswordLoginBinding binding;

    public AccountModel accountModel;

    /**
     * Reused by every login attempt; login clears it first.
     */
    public ArrayMap<String,Object> requestParams = new ArrayMap<>();
    public boolean agreementChecked = false;

    private void login(String phone, String password) {
        // Removes entries from an earlier attempt so that only this attempt's fields are signed
        // and sent.
        requestParams.clear();
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("ts", System.currentTimeMillis() / 1000L);
        requestParams.put("phone", RequestSignUtils.getInstance().base64(phone));
        // Both phone and password are base64-encoded before they go into the map.
        requestParams.put("password", RequestSignUtils.getInstance().base64(password));
        // Computed from the entries put above, so it has to be the final put.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));

        // Observed with this activity as lifecycle owner, so the callback runs only while the
        // activity is at least started, and the observer is removed when the activity is
        // destroyed.
        accountModel.getUserInfoWithFetch(requestParams).observe(this, result -> {
            if (result.getCode() == 0) {
                UserInfo user = result.getData();
                // Starts from the record UserInfoUtil already holds and overwrites it field by
                // field with the server's values.
                UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();

                userInfo.token = user.getToken();
                userInfo.expireTime = user.getExpireTime();
                userInfo.refreshToken = user.getRefreshToken();
                userInfo.qqBindStatus = user.getQqBindStatus();
                userInfo.wxBindStatus = user.getWxBindStatus();
                userInfo.gold = user.getGold();
                userInfo.phone = user.getPhone();
                userInfo.haveMsg = user.getHaveMsg();
                userInfo.status = user.getStatus();
                userInfo.doReply = user.getDoReply();
                userInfo.rnd = user.getRnd();
                userInfo.praiseNum = user.getPraiseNum();
                userInfo.background = user.getBackground();
                userInfo.userPic = user.getUserPic();
                userInfo.userId = user.getUserId();
                userInfo.introduction = user.getIntroduction();
                userInfo.sex = user.getSex();
                userInfo.userName = user.getUserName();
                userInfo.isVip = user.getIsVip();
                userInfo.fansNum = user.getFansNum();
                userInfo.followNum = user.getFollowNum();
                userInfo.province = user.getProvince();
                userInfo.city = user.getCity();
                userInfo.wxId = user.getWxId();
                userInfo.mpId = user.getMpId();
                userInfo.groupId = user.getGroupId();
                userInfo.age = user.getAge();
                userInfo.isFollow = user.getIsFollow();
                userInfo.birthday = user.getBirthday();

                // Stores the updated record back through UserInfoUtil before the toast and finish.
                UserInfoUtil.getInstance().setUserInfo(userInfo);

                Toast.makeText(PasswordLoginActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // A non-zero code keeps the screen open and only shows the server message.
                Toast.makeText(PasswordLoginActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        binding.returnIv.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);
        binding.codeTv.setOnClickListener(this);
        binding.forgetTv.setOnClickListener(this);
        binding.userAgreementCheckBox.setOnClickListener(this);
        binding.argument.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.returnIv) {
            finish();
        } else if (v == binding.loginBtn) {
            String phone = binding.userAccountEt.getText().toString();
            String password = binding.userPasswordEt.getText().toString();
            // Checks run in the order phone, password, agreement, so when both fields are empty
            // only the phone prompt appears.
            if (phone.isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            } else if (password.isEmpty()) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!agreementChecked) {
                Toast.makeText(this, "请阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }

            login(phone, password);
        } else if (v == binding.codeTv) {
            Intent intent = new Intent(this, CodeLoginActivity.class);
            startActivity(intent);
            // Finishing here swaps one login screen for the other instead of stacking them.
            finish();
        } else if (v == binding.forgetTv) {
            // No finish follows, so backing out of the forgot-password screen returns here.
            Intent intent = new Intent(this, ForgetPasswordActivity.class)
                    .setAction("forgetPassword");
            startActivity(intent);
        } else if (v == binding.userAgreementCheckBox) {
            // A first tap on the unselected box selects it and sets agreementChecked true; the
            // next tap clears both.
            if (v.isSelected()) {
                agreementChecked = false;
                v.setSelected(false);
            } else {
                agreementChecked = true;
                v.setSelected(true);
            }
        } else if (v == binding.argument) {
            startActivity(UserAgreementActivity.createIntent(PasswordLoginActivity.this, "userArgument"));
        } else if (v == binding.privacyPolicy) {
            startActivity(UserAgreementActivity.createIntent(PasswordLoginActivity.this, "privacyPolicy"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity, and it must exist before any login click because login
        // dereferences it.
        accountModel = new ViewModelProvider(this).get(AccountModel.class);
        initView();
    }
}
