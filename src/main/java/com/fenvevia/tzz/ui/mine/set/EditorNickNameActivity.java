/*
 * Lets the user edit the nickname, prefilled from stored user info, with a live length/12 counter
 * and a clear button, and returns the new name to the caller. Save rejects an empty field with a
 * toast. Otherwise it puts the text in the result intent under
 * EditorPersonalInformationActivity.nickNameAction, uses the same string as the action and
 * finishes with RESULT_OK. Back, save and clear all go through the private onClickListener field.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityEditorNickNameBinding;
import com.fenvevia.tzz.utils.UserInfoUtil;

public class EditorNickNameActivity extends BaseActivity implements View.OnClickListener {

    public ActivityEditorNickNameBinding binding;

    /**
     * Read at construction time, before onCreate, so stored user info must exist then.
     */
    public String userName = UserInfoUtil.getInstance().getUserInfo().userName;

    private void initView() {
        binding.titleLayout.titleText.setText(R.string.editor_nick_name);
        binding.titleLayout.leftImage.setOnClickListener(onClickListener);
        binding.titleLayout.rightText.setText(R.string.save_text);
        binding.titleLayout.rightText.setOnClickListener(onClickListener);
        if (userName != null) {
            binding.editorName.setText(userName);
            // For example, a 7-character name shows 7/12.
            binding.editorNicknameTv.setText(String.valueOf(userName.length()) + "/12");
        }
        binding.editorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.editorNicknameTv.setText(String.valueOf(editable.length()) + "/12");
            }
        });
        binding.clearText.setOnClickListener(onClickListener);
    }

    /**
     * One listener handles back, save and clear, telling the views apart by identity.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view == binding.titleLayout.leftImage) {
                finish();
            } else if (view == binding.titleLayout.rightText) {
                // Only a length of zero is rejected; a name made of spaces passes and is returned
                // as typed.
                if (binding.editorName.getText().length() == 0) {
                    Toast.makeText(EditorNickNameActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EditorPersonalInformationActivity.nickNameAction, binding.editorName.getText().toString());
                intent.setAction(EditorPersonalInformationActivity.nickNameAction);
                setResult(RESULT_OK, intent);
                finish();


            } else if (view == binding.clearText) {

                // Clearing the field fires afterTextChanged, so the counter drops to 0/12.
                binding.editorName.setText("");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditorNickNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onClick(View view) {

    }
}
