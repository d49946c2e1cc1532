/*
 * Gives typed access to a layout holding two EditText inputs, a Button, eight text views, three
 * image views and a ConstraintLayout Group. None of them are included layouts, so every field
 * holds a view found directly under the root. inflate builds the tree and delegates to bind, which
 * runs fifteen lookups in a fixed order. It constructs the binding only when all of them succeed.
 * The fields are final and set once, and the first failed lookup throws a NullPointerException
 * that names its ID.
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

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView argument;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final Button loginBtn;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * changing this one field can show or hide several views at once.
   */
  @NonNull
  public final Group loginInGroup;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView qqLoginIv;

  @NonNull
  public final AppCompatImageView returnIv;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final EditText userAccountEt;

  /**
   * Typed as a plain TextView, so this field exposes no checked state.
   */
  @NonNull
  public final TextView userAgreementCheckBox;

  @NonNull
  public final EditText userPasswordEt;

  @NonNull
  public final ImageView wxLoginIv;

  /**
   * Arguments must arrive in the same order as the call in bind. Several parameters share the type
   * TextView, so a swapped pair would still compile but bind the wrong views.
   */
  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView and,
      @NonNull TextView argument, @NonNull TextView codeTv, @NonNull TextView forgetTv,
      @NonNull Button loginBtn, @NonNull Group loginInGroup, @NonNull TextView privacyPolicy,
      @NonNull ImageView qqLoginIv, @NonNull AppCompatImageView returnIv, @NonNull TextView text,
      @NonNull AppCompatTextView text1, @NonNull EditText userAccountEt,
      @NonNull TextView userAgreementCheckBox, @NonNull EditText userPasswordEt,
      @NonNull ImageView wxLoginIv) {
    this.rootView = rootView;
    this.and = and;
    this.argument = argument;
    this.codeTv = codeTv;
    this.forgetTv = forgetTv;
    this.loginBtn = loginBtn;
    this.loginInGroup = loginInGroup;
    this.privacyPolicy = privacyPolicy;
    this.qqLoginIv = qqLoginIv;
    this.returnIv = returnIv;
    this.text = text;
    this.text1 = text1;
    this.userAccountEt = userAccountEt;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.userPasswordEt = userPasswordEt;
    this.wxLoginIv = wxLoginIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.forget_tv;
      TextView forgetTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_in_group;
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
      // findChildViewById returns whatever type the assignment asks for. If the layout's return_iv
      // is not an AppCompatImageView, a ClassCastException is thrown here instead of the
      // missing-view path being taken. The same holds for text1 as an AppCompatTextView.
      AppCompatImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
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

      id = R.id.user_account_et;
      EditText userAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (userAccountEt == null) {
        break missingId;
      }

      id = R.id.user_agreement_check_box;
      TextView userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.user_password_et;
      EditText userPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordEt == null) {
        break missingId;
      }

      id = R.id.wx_login_iv;
      ImageView wxLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIv == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, and, argument, codeTv,
          forgetTv, loginBtn, loginInGroup, privacyPolicy, qqLoginIv, returnIv, text, text1,
          userAccountEt, userAgreementCheckBox, userPasswordEt, wxLoginIv);
    }
    // id still holds the lookup that failed. For example, if every view through user_password_et
    // is found but wx_login_iv is absent, all fourteen earlier checks pass and the message names
    // wx_login_iv. The name appears in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
