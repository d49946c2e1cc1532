/*
 * Inflates or wraps the follow_btn layout, a LinearLayout root holding one required
 * MaterialButton. Both inflate overloads delegate to bind. bind returns the binding when the
 * button is found and otherwise throws NullPointerException naming the missing id.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.google.android.material.button.MaterialButton;

public final class FollowBtnBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton followBtn;

  private FollowBtnBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton followBtn) {
    this.rootView = rootView;
    this.followBtn = followBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the inflated view. With attachToParent true the view is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.follow_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowBtnBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.follow_btn;
      // Searched among the root's descendants only, so the button must sit below the LinearLayout,
      // not be the root itself.
      MaterialButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new FollowBtnBinding((LinearLayout) rootView, followBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
