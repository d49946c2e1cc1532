/*
 * Binds the activity_forget_password layout, exposing a back image, a send button, a text view and
 * the phone number input as typed fields. The inflate overloads create the tree and call bind.
 * bind resolves return_iv, send_code_tv, text1 and user_phone_et in that order and throws on the
 * first missing one. Only after all four are found does it cast the root to ConstraintLayout and
 * construct the binding, so its fields are never null.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView returnImage;

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final EditText userPhoneInput;

    private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView returnImage, @NonNull Button sendCodeButton, @NonNull AppCompatTextView textView, @NonNull EditText userPhoneInput) {
        this.rootView = rootView;
        this.returnImage = returnImage;
        this.sendCodeButton = sendCodeButton;
        this.textView = textView;
        this.userPhoneInput = userPhoneInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only gives the root its layout params, and the
        // manual attach below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the message names the failing child: with
        // return_iv and send_code_tv found but text1 missing, the throw reports text1 and
        // user_phone_et is never searched.
        int id = R.id.return_iv;
        AppCompatImageView returnImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.return_iv);
        if (returnImage != null) {
            id = R.id.send_code_tv;
            Button sendCodeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.send_code_tv);
            if (sendCodeButton != null) {
                id = R.id.text1;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text1);
                if (textView != null) {
                    id = R.id.user_phone_et;
                    EditText userPhoneInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.user_phone_et);
                    if (userPhoneInput != null) {
                        return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, returnImage, sendCodeButton, textView, userPhoneInput);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full package:id/name resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
