/*
 * Binds the activity_code_login layout, a ConstraintLayout root, to fourteen child views:
 * TextViews, ImageViews, a Button, an EditText and a constraint Group. inflate builds the tree and
 * delegates to bind, which resolves every child by id in a fixed order and passes them to the
 * private constructor, so a constructed instance has every field set. The first id that is not
 * found stops the lookups and is reported in a NullPointerException.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountPasswordLogin;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView argument;

  /**
   * A ConstraintLayout Group is itself a View that refers to other views by id, so it is looked up
   * here like any other child.
   */
  @NonNull
  public final Group loginInGroup;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView qqLoginIv;

  /**
   * Typed as AppCompatImageView, so the view found at return_iv must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatImageView returnIv;

  @NonNull
  public final Button sendCode;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field, whatever
   * subclass the layout uses.
   */
  @NonNull
  public final TextView userAgreementCheckBox;

  @NonNull
  public final EditText userPhoneEt;

  @NonNull
  public final ImageView wxLoginIv;

  /**
   * Stores the already-checked views. Nothing here validates them.
   */
  private ActivityCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountPasswordLogin, @NonNull TextView and, @NonNull TextView argument,
      @NonNull Group loginInGroup, @NonNull TextView privacyPolicy, @NonNull ImageView qqLoginIv,
      @NonNull AppCompatImageView returnIv, @NonNull Button sendCode, @NonNull TextView text,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull TextView userAgreementCheckBox, @NonNull EditText userPhoneEt,
      @NonNull ImageView wxLoginIv) {
    this.rootView = rootView;
    this.accountPasswordLogin = accountPasswordLogin;
    this.and = and;
    this.argument = argument;
    this.loginInGroup = loginInGroup;
    this.privacyPolicy = privacyPolicy;
    this.qqLoginIv = qqLoginIv;
    this.returnIv = returnIv;
    this.sendCode = sendCode;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.userPhoneEt = userPhoneEt;
    this.wxLoginIv = wxLoginIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, so no layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching is done by addView below. That path needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break and can name the missing
    // view after the block.
    int id;
    missingId: {
      id = R.id.account_password_login;
      TextView accountPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordLogin == null) {
        break missingId;
      }

      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.argument;
      TextView argument = ViewBindings.findChildViewById(rootView, id);
      if (argument == null) {
        break missingId;
      }

      id = R.id.login_in_group;
      // Found like any other view. A Group that is absent from the layout makes bind throw, just
      // as a missing TextView does.
      Group loginInGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginInGroup == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.qq_login_iv;
      ImageView qqLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginIv == null) {
        break missingId;
      }

      id = R.id.return_iv;
      AppCompatImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.send_code;
      Button sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.user_agreement_check_box;
      TextView userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.user_phone_et;
      EditText userPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneEt == null) {
        break missingId;
      }

      id = R.id.wx_login_iv;
      ImageView wxLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ActivityCodeLoginBinding((ConstraintLayout) rootView, accountPasswordLogin, and,
          argument, loginInGroup, privacyPolicy, qqLoginIv, returnIv, sendCode, text, text1, text2,
          userAgreementCheckBox, userPhoneEt, wxLoginIv);
    }
    // id holds the failed lookup, e.g. "com.fenvevia.tzz:id/send_code" when send_code is absent. The
    // exception is a NullPointerException, so callers catching that type will see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
