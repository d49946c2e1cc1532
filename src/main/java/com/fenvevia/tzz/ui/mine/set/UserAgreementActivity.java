/*
 * Shows either the user agreement or the privacy policy in a WebView, picked by the action of the
 * starting intent. Callers build that intent with createIntent and one of the two constants.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvevia.tzz.databinding.ActivityUserAgreementBinding;

public class UserAgreementActivity extends AppCompatActivity{

    public final static String USER_ARGUMENT = "userArgument";
    public final static String PRIVACY_POLICY = "privacyPolicy";
    public ActivityUserAgreementBinding binding;
    public String currentAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadAgreement();
    }

    private void loadAgreement() {
        // A null action or USER_ARGUMENT loads the user agreement. Any other non-null action loads
        // the privacy policy.
        currentAction = getIntent().getAction();
        if (currentAction != null) {
            if (currentAction.equals(USER_ARGUMENT)) {
                binding.userAgreementWv.loadUrl("https://docs.app.example/at/eula.html");
            } else {
                binding.userAgreementWv.loadUrl("https://docs.app.example/at/Privacy.html");
            }
        } else {
            binding.userAgreementWv.loadUrl("https://docs.app.example/at/eula.html");
        }
    }

    /**
     * Builds the launch intent with the document choice stored as its action, which loadAgreement
     * reads in onCreate.
     */
    public static Intent createIntent(Activity activity, String action) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        intent.setAction(action);
        return intent;
    }
}
