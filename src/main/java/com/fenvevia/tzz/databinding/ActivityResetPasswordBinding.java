/*
 * Binds the reset-password layout: a complete button, the password EditText and a return icon
 * under a LinearLayout root. bind resolves the three ids in that order and throws a
 * NullPointerException with the resource name of the first one missing. inflate is a thin wrapper
 * that inflates detached and then binds.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for activity_reset_password.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View completeButton;

  @NonNull
  public final EditText resetPasswordEditText;

  @NonNull
  public final View returnIcon;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull View completeButton, @NonNull EditText resetPasswordEditText,
      @NonNull View returnIcon) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.resetPasswordEditText = resetPasswordEditText;
    this.returnIcon = returnIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the manual addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete_button;
      View completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.reset_password_edit_text;
      // The found view is assigned to EditText without a type check, so a view of another type
      // under this id fails with ClassCastException, not the missing-id error.
      EditText resetPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEditText == null) {
        break missingId;
      }

      id = R.id.return_icon;
      View returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((LinearLayout) rootView, completeButton,
          resetPasswordEditText, returnIcon);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
