/*
 * Bottom-anchored dialog with one text field and a confirm button. show() focuses the field and
 * raises the keyboard. Confirming trims the text and rejects an empty result with a toast;
 * otherwise it passes the text to the registered listener, clears the field and dismisses.
 * dismiss() hides the keyboard first. The binding is inflated once in the constructor and reused
 * across shows.
 */
package com.fenvevia.tzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.databinding.DialogInputTextMsgBinding;

/**
 * Bottom input bar for comments, replies and captions. Confirm hands the text to the listener,
 * then clears the field and closes.
 */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private final DialogInputTextMsgBinding binding;
    private OnTextSendListener onTextSendListener;

    public InputTextMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflated from the dialog's own context so the layout picks up themeResId.
        binding = DialogInputTextMsgBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, height fitted to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ALWAYS_VISIBLE raises the keyboard when the window gains focus. ADJUST_RESIZE
            // shrinks the window so the bar sits above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        binding.confrimBtn.setOnClickListener(v -> sendText());
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    public void setConfirmText(String text) {
        binding.confrimBtn.setText(text);
    }

    /**
     * Prefills the field, cursor at the end. Callers use it right after show().
     */
    public void setInputText(String text) {
        binding.inputMessageEt.setText(text);
        // Selecting at the text length places the cursor after the last character.
        binding.inputMessageEt.setSelection(binding.inputMessageEt.getText().length());
    }

    private void sendText() {
        // Trimming makes input of only spaces count as empty.
        String msg = binding.inputMessageEt.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a listener the text is dropped, but the field still clears and the dialog still
        // closes.
        if (onTextSendListener != null) {
            onTextSendListener.onTextSend(msg);
        }
        binding.inputMessageEt.setText("");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        binding.inputMessageEt.requestFocus();
        // Posted so the keyboard request runs after the dialog window is attached and the field
        // holds focus; an earlier showSoftInput can be ignored.
        binding.inputMessageEt.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.inputMessageEt, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the field's window token is still
        // valid.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.inputMessageEt.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
