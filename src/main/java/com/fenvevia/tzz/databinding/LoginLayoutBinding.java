/*
 * Gives typed access to the login_layout layout through its two text views, hint_tv and login_tv,
 * under a ConstraintLayout root. bind looks them up in that order and builds an instance only if
 * both are found. Both inflate overloads create the tree and delegate to bind.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class LoginLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView loginTv;

    private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintTv,
            @NonNull TextView loginTv) {
        this.rootView = rootView;
        this.hintTv = hintTv;
        this.loginTv = loginTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true it must be non-null,
        // because the view is added to it explicitly.
        View root = inflater.inflate(R.layout.login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in order and share id, so if hint_tv is present but login_tv is
            // absent, the exception names login_tv; if hint_tv is absent, login_tv is never
            // searched.
            id = R.id.hint_tv;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.login_tv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            return new LoginLayoutBinding((ConstraintLayout) rootView, hintTv, loginTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
