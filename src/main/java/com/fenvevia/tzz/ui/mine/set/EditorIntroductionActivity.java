/*
 * Lets the user edit the profile introduction, with a live length/50 counter, and returns the text
 * to the caller as a result. The field is prefilled from stored user info when present. Save puts
 * the text in the result intent under EditorPersonalInformationActivity.introductionAction, also
 * used as the intent action, and finishes with RESULT_OK. Back finishes without setting a result.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityEditorIntroductionBinding;
import com.fenvevia.tzz.utils.UserInfoUtil;

public class EditorIntroductionActivity extends BaseActivity {

    public ActivityEditorIntroductionBinding binding;

    /**
     * Read when the activity object is constructed, before onCreate, so stored user info must
     * already exist at that point.
     */
    public String introduction = UserInfoUtil.getInstance().getUserInfo().introduction;

    private void initView() {
        binding.titleLayout.titleText.setText(R.string.editor_introduction);
        binding.titleLayout.rightText.setText(R.string.save_text);
        binding.titleLayout.leftImage.setOnClickListener(onClickListener);
        binding.titleLayout.rightText.setOnClickListener(onClickListener);

        if (introduction != null) {
            binding.editorIntroduction.setText(introduction);
            // Shows the current length over 50; for example, a 12-character introduction shows
            // 12/50.
            binding.editorIntroductionTv.setText(String.valueOf(introduction.length()) + "/50");
        }
        binding.editorIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the counter follows typing and deletion. When
                // introduction was null, the counter keeps its layout text until the first edit.
                binding.editorIntroductionTv.setText(String.valueOf(editable.length()) + "/50");
            }
        });
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == binding.titleLayout.leftImage) {
                finish();
            } else if (view == binding.titleLayout.rightText) {
                Intent intent = new Intent();
                // Empty text is accepted here and is returned as an empty string.
                intent.putExtra(EditorPersonalInformationActivity.introductionAction, binding.editorIntroduction.getText().toString());
                intent.setAction(EditorPersonalInformationActivity.introductionAction);
                setResult(RESULT_OK, intent);
                finish();
            }


        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditorIntroductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
