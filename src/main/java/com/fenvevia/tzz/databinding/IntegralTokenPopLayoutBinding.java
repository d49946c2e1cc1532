/*
 * Wraps the integral token popup layout: a button, a numeric-style text input and a title, under a
 * ConstraintLayout root. Both inflate paths end in bind, which finds each child by id and throws
 * naming the first absent one. The instance then serves as a fixed handle for reading the input
 * and wiring the button.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class IntegralTokenPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTv;

  @NonNull
  public final EditText integralEt;

  @NonNull
  public final TextView titleTv;

  private IntegralTokenPopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTv,
      @NonNull EditText integralEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.integralEt = integralEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralTokenPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralTokenPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to the parent only when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.integral_token_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralTokenPopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order is btn_tv, integral_et, title_tv. The first null result stops the search, so at
    // most one missing id is reported per call.
    missingId: {
      id = R.id.btn_tv;
      Button btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.integral_et;
      EditText integralEt = ViewBindings.findChildViewById(rootView, id);
      if (integralEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new IntegralTokenPopLayoutBinding((ConstraintLayout) rootView, btnTv, integralEt,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
