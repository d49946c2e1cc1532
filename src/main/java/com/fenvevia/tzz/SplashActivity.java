/*
 * Gates entry to MainActivity on a stored agreement flag. onCreate reads "is_agree"; if it is true
 * it goes straight on, otherwise it builds a PermissionDialog and routes its agree and negative
 * buttons to this activity's onClick. The dialog is shown from onResume, which runs after
 * onCreate, so it appears on first display and again each time the activity returns to the
 * foreground.
 */
package com.fenvevia.tzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.databinding.ActivitySplashBinding;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.fenvevia.tzz.widget.PermissionDialog;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public ActivitySplashBinding binding;
    public PermissionDialog agreementDialog;

    private void goToMain() {
        this.startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash, so back from MainActivity does not return here.
        this.finish();
    }

    private void checkAgreement() {
        // The default false applies when nothing has been saved yet, so a first launch always gets
        // the dialog.
        if (!(Boolean) SharedPreferencesUtil.getParam("is_agree", false)) {
            this.agreementDialog = new PermissionDialog(this.context);
            View view = this.agreementDialog.getContentView();
            TextView agreeBtn = view.findViewById(R.id.agree);
            TextView negativeBtn = view.findViewById(R.id.negative);
            agreeBtn.setOnClickListener(this);
            negativeBtn.setOnClickListener(this);
        } else {
            this.goToMain();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agree) {
            this.agreementDialog.dismiss();
            // The SDK is initialised before the flag is saved and MainActivity starts; later
            // launches with the flag set skip this path and do not call InitSdk.init from this
            // class.
            InitSdk.init(MyApplication.getInstance());
            SharedPreferencesUtil.setParam("is_agree", true);
            this.goToMain();
        } else if (v.getId() == R.id.negative) {
            // The activity and dialog stay alive, so onResume shows the same dialog again when the
            // task returns.
            this.moveTaskToBack(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySplashBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.context = this;
        this.checkAgreement();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.agreementDialog != null) {
            this.agreementDialog.show();
        }

    }
}
