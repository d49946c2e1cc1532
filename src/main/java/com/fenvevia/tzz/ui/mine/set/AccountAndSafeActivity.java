/*
 * Account and security screen that shows the stored phone number and opens another screen for each
 * tapped row: cl1 opens ForgetPasswordActivity, passwordCl opens ResetPasswordActivity and cl4
 * opens AccountLogoffActivity. The activity is the click listener for all four views, and onClick
 * tells them apart by identity.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityAccountAndSafeBinding;
import com.fenvevia.tzz.ui.account.ForgetPasswordActivity;
import com.fenvevia.tzz.ui.account.ResetPasswordActivity;
import com.fenvevia.tzz.utils.UserInfoUtil;

public class AccountAndSafeActivity extends BaseActivity implements View.OnClickListener {

    public ActivityAccountAndSafeBinding binding;

    private void initView() {
        // Reads phone from the stored user info, so this screen expects that info to be present
        // when it opens.
        binding.phoneTv.setText(UserInfoUtil.getInstance().getUserInfo().phone);
        binding.title.titleText.setText(R.string.account_safe);
        binding.title.leftImage.setOnClickListener(this);
        binding.cl1.setOnClickListener(this);
        binding.passwordCl.setOnClickListener(this);
        binding.cl4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.title.leftImage) {
            finish();
        } else if (view == binding.cl1) {
            // Both password routes carry the action string reSetPassword; the reset route also
            // passes two empty strings as its other arguments.
            startActivity(new Intent(this, ForgetPasswordActivity.class).setAction("reSetPassword"));
        } else if (view == binding.passwordCl) {
            startActivity(ResetPasswordActivity.createIntent(this, "", "", "reSetPassword"));
        } else if (view == binding.cl4) {//账号注销
            startActivity(new Intent(this, AccountLogoffActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountAndSafeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
