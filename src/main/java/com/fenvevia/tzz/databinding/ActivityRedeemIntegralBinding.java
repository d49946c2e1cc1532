/*
 * Binds the activity_redeem_integral layout: an integral input field, a redeem text and a nested
 * binding for the included title layout, all under a ConstraintLayout root. Every inflate call
 * ends in bind. bind finds each view by id in order and throws on the first one that is missing.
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

public final class ActivityRedeemIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText integralEt;

  @NonNull
  public final TextView redeemTv;

  @NonNull
  public final TitleLayout2Binding titleInclude;

  private ActivityRedeemIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText integralEt, @NonNull TextView redeemTv,
      @NonNull TitleLayout2Binding titleInclude) {
    this.rootView = rootView;
    this.integralEt = integralEt;
    this.redeemTv = redeemTv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true it must be
    // non-null, because the root is added to it next.
    View root = inflater.inflate(R.layout.activity_redeem_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemIntegralBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.integral_et;
      EditText integralEt = ViewBindings.findChildViewById(rootView, id);
      if (integralEt == null) {
        break missingId;
      }

      id = R.id.redeem_tv;
      TextView redeemTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemTv == null) {
        break missingId;
      }

      id = R.id.title_include;
      // The include is found as a plain View by the id on its include tag, and
      // TitleLayout2Binding.bind then binds its subtree.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleLayout2Binding binding_titleInclude = TitleLayout2Binding.bind(titleInclude);

      // Reaching here means all three lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityRedeemIntegralBinding((ConstraintLayout) rootView, integralEt, redeemTv,
          binding_titleInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
