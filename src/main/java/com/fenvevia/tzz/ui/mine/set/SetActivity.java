/*
 * Settings screen: each row opens another screen, except share and logout. Logout clears the
 * stored user info and returns to MainActivity with the "goHomePage" action before this screen
 * finishes. The profile row opens EditorPersonalInformationActivity. The agreement and privacy
 * rows open UserAgreementActivity with an action that picks which document it loads.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivitySetBinding;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;

public class SetActivity extends BaseActivity implements View.OnClickListener{

    public Context context;
    public ActivitySetBinding binding;
    public ShareUtil shareUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // ShareUtil is given the root view, presumably as the anchor for its share UI, and is
        // created once per screen.
        shareUtil = new ShareUtil(this, binding.getRoot());
        binding.logoutTv.setOnClickListener(this);
        binding.tv1.setOnClickListener(this);
        binding.titleInclude.leftImage.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tv3.setOnClickListener(this);
        binding.tv4.setOnClickListener(this);
        binding.tv5.setOnClickListener(this);
        binding.tv6.setOnClickListener(this);
        binding.titleInclude.rightImage.setVisibility(View.GONE);
        binding.titleInclude.titleText.setText("设置");
    }

    @Override
    public void onClick(View view) {
        if (view == binding.logoutTv) {
            // Logging out means clearing the stored user info by passing null, before moving to
            // the home page.
            UserInfoUtil.getInstance().setUserInfo(null);
            Toast.makeText(this, "退出成功", Toast.LENGTH_SHORT).show();
            // The "goHomePage" action tells MainActivity where to land. Finishing removes this
            // settings screen from the back stack.
            startActivity(new Intent(this, MainActivity.class).setAction("goHomePage"));
            finish();
        } else if(view == binding.tv1) {
            startActivity(new Intent(this, EditorPersonalInformationActivity.class));
        } else if (view == binding.tv2) {
            startActivity(new Intent(this, AccountAndSafeActivity.class));
        } else if (view == binding.tv3) {
            shareUtil.share();
        } else if (view == binding.tv4) {
            // createIntent puts the document choice in the intent action, which
            // UserAgreementActivity reads in loadAgreement.
            startActivity(UserAgreementActivity.createIntent(this, UserAgreementActivity.USER_ARGUMENT));
        } else if (view == binding.tv5) {
            startActivity(UserAgreementActivity.createIntent(this, UserAgreementActivity.PRIVACY_POLICY));
        } else if (view == binding.tv6) {
            startActivity(new Intent(this, AboutAppActivity.class));
        } else if (view == binding.titleInclude.leftImage) {
            finish();
        }
    }
}
