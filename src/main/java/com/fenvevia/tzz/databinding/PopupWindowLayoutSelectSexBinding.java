/*
 * Holds the views of the sex-selection popup: a root LinearLayout and four TextViews, later, men,
 * secret and women. inflate builds the view tree detached and passes it to bind. bind finds each
 * TextView by id in that order and builds the binding only when all four are present. If any
 * lookup fails it throws a NullPointerException naming the first missing id, and the fields never
 * change after construction.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class PopupWindowLayoutSelectSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laterTv;

  @NonNull
  public final TextView menTv;

  @NonNull
  public final TextView secretTv;

  @NonNull
  public final TextView womenTv;

  private PopupWindowLayoutSelectSexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView laterTv, @NonNull TextView menTv, @NonNull TextView secretTv,
      @NonNull TextView womenTv) {
    this.rootView = rootView;
    this.laterTv = laterTv;
    this.menTv = menTv;
    this.secretTv = secretTv;
    this.womenTv = womenTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLayoutSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLayoutSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only attached by addView when attachToParent is true. In
    // that case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_window_layout_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLayoutSelectSexBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id, so only the first missing view is
    // reported. For example, if secret_tv and women_tv are both absent, only secret_tv is named.
    missingId: {
      id = R.id.later_tv;
      TextView laterTv = ViewBindings.findChildViewById(rootView, id);
      if (laterTv == null) {
        break missingId;
      }

      id = R.id.men_tv;
      TextView menTv = ViewBindings.findChildViewById(rootView, id);
      if (menTv == null) {
        break missingId;
      }

      id = R.id.secret_tv;
      TextView secretTv = ViewBindings.findChildViewById(rootView, id);
      if (secretTv == null) {
        break missingId;
      }

      id = R.id.women_tv;
      TextView womenTv = ViewBindings.findChildViewById(rootView, id);
      if (womenTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new PopupWindowLayoutSelectSexBinding((LinearLayout) rootView, laterTv, menTv,
          secretTv, womenTv);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
