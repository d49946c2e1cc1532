/*
 * Binds the activity_account_logoff layout: inflate builds the tree, rooted in a RelativeLayout,
 * and bind finds three TextViews and the included title layout by id, then passes them to the
 * private constructor. Lookups run in declaration order and stop at the first absent view, which
 * bind reports as a NullPointerException.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityAccountLogoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sureLogOff;

  /**
   * Built from the included view with id title_layout, so that include's child views are reached
   * through this binding.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  private ActivityAccountLogoffBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull TextView cancel, @NonNull TextView sureLogOff,
      @NonNull TitleLayout2Binding titleLayout) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.sureLogOff = sureLogOff;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_account_logoff, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.sure_log_off;
      TextView sureLogOff = ViewBindings.findChildViewById(rootView, id);
      if (sureLogOff == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is the root of an include. Its own binding is built on
      // the next line.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityAccountLogoffBinding((RelativeLayout) rootView, agree, cancel, sureLogOff,
          binding_titleLayout);
    }
    // Reached only by a break. id still holds the lookup that failed, so the message names it,
    // e.g. "com.fenvevia.tzz:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
