/*
 * Binds the dialog_input_text_msg layout: a ConstraintLayout root holding a confirm TextView, an
 * EditText and a second TextView. Both inflate overloads delegate to bind. bind resolves the three
 * children in a fixed order, stops at the first one not found, and throws NullPointerException
 * naming it. The root is exposed twice, through getRoot and through oriLayout.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class DialogInputTextMsgBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confrimBtn;

  @NonNull
  public final EditText inputMessageEt;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout oriLayout;

  @NonNull
  public final TextView testTv;

  private DialogInputTextMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confrimBtn, @NonNull EditText inputMessageEt,
      @NonNull ConstraintLayout oriLayout, @NonNull TextView testTv) {
    this.rootView = rootView;
    this.confrimBtn = confrimBtn;
    this.inputMessageEt = inputMessageEt;
    this.oriLayout = oriLayout;
    this.testTv = testTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id always holds the last id tried. If several views are missing, the exception names the
      // first one in this order: confrim_btn, then et_input_message, then tv_test.
      id = R.id.confrim_btn;
      TextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText inputMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageEt == null) {
        break missingId;
      }

      // No lookup is done for this field, so it can never be the cause of a missing-view
      // exception; only the cast can fail.
      ConstraintLayout oriLayout = (ConstraintLayout) rootView;

      id = R.id.tv_test;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      return new DialogInputTextMsgBinding((ConstraintLayout) rootView, confrimBtn, inputMessageEt,
          oriLayout, testTv);
    }
    // Reached only through a break, so id is the lookup that returned null, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
