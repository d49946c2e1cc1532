/*
 * Binds the activity_account_and_safe layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes the results to the
 * private constructor. All lookups happen once, in a fixed order, so callers keep the returned
 * object and read its final fields instead of searching the tree again. If a view is missing, bind
 * stops with a NullPointerException that names that view's id. The title field wraps an included
 * layout in a TitleLayout2Binding rather than holding the raw View.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. Every
 * field is therefore set and non-null once an instance exists.
 */
public final class ActivityAccountAndSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancellationTv;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowIv1;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  @NonNull
  public final ImageView arrowIv4;

  @NonNull
  public final TextView bindingPhoneTv;

  @NonNull
  public final TextView bindingQqTv;

  @NonNull
  public final TextView bindingWxTv;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ConstraintLayout passwordCl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView qqTv;

  /**
   * Holds the nested binding built from the included view with id title. The children of that
   * include are reached through this object, not through fields of this class.
   */
  @NonNull
  public final TitleLayout2Binding title;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final TextView wxTv;

  /**
   * Only stores references. Every null check happens in bind before this constructor is called.
   */
  private ActivityAccountAndSafeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCancellationTv, @NonNull TextView accountTv,
      @NonNull ImageView arrowIv, @NonNull ImageView arrowIv1, @NonNull ImageView arrowIv2,
      @NonNull ImageView arrowIv3, @NonNull ImageView arrowIv4, @NonNull TextView bindingPhoneTv,
      @NonNull TextView bindingQqTv, @NonNull TextView bindingWxTv,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout cl4, @NonNull TextView keyTv,
      @NonNull ConstraintLayout passwordCl, @NonNull TextView phoneTv, @NonNull TextView qqTv,
      @NonNull TitleLayout2Binding title, @NonNull TextView valueTv, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.accountCancellationTv = accountCancellationTv;
    this.accountTv = accountTv;
    this.arrowIv = arrowIv;
    this.arrowIv1 = arrowIv1;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.arrowIv4 = arrowIv4;
    this.bindingPhoneTv = bindingPhoneTv;
    this.bindingQqTv = bindingQqTv;
    this.bindingWxTv = bindingWxTv;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.keyTv = keyTv;
    this.passwordCl = passwordCl;
    this.phoneTv = phoneTv;
    this.qqTv = qqTv;
    this.title = title;
    this.valueTv = valueTv;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params for the root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_account_and_safe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // absent view. Views later in the order are never checked. For example, if both key_tv and
    // wx_tv are missing, only key_tv is reported.
    missingId: {
      id = R.id.account_cancellation_tv;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // yields null when no view has the id.
      TextView accountCancellationTv = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellationTv == null) {
        break missingId;
      }

      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_iv1;
      ImageView arrowIv1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv1 == null) {
        break missingId;
      }

      id = R.id.arrow_iv2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.arrow_iv3;
      ImageView arrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv3 == null) {
        break missingId;
      }

      id = R.id.arrow_iv4;
      ImageView arrowIv4 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv4 == null) {
        break missingId;
      }

      id = R.id.binding_phone_tv;
      TextView bindingPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (bindingPhoneTv == null) {
        break missingId;
      }

      id = R.id.binding_qq_tv;
      TextView bindingQqTv = ViewBindings.findChildViewById(rootView, id);
      if (bindingQqTv == null) {
        break missingId;
      }

      id = R.id.binding_wx_tv;
      TextView bindingWxTv = ViewBindings.findChildViewById(rootView, id);
      if (bindingWxTv == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.password_cl;
      ConstraintLayout passwordCl = ViewBindings.findChildViewById(rootView, id);
      if (passwordCl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.qq_tv;
      TextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because the title is an included layout.
      // TitleLayout2Binding.bind then binds the contents of that include.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This runs before value_tv and wx_tv are checked, so if either of those later lookups
      // fails, the nested binding is simply discarded.
      TitleLayout2Binding binding_title = TitleLayout2Binding.bind(title);

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityAccountAndSafeBinding((LinearLayout) rootView, accountCancellationTv,
          accountTv, arrowIv, arrowIv1, arrowIv2, arrowIv3, arrowIv4, bindingPhoneTv, bindingQqTv,
          bindingWxTv, cl1, cl2, cl3, cl4, keyTv, passwordCl, phoneTv, qqTv, binding_title, valueTv,
          wxTv);
    }
    // getResourceName gives the full name, e.g. "com.fenvevia.tzz:id/wx_tv" when wx_tv is missing. It
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
