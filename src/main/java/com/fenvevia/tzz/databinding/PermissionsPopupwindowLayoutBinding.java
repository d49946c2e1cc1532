/*
 * Binds the permissions popup layout, which has a title, a content text, agree and negative text
 * views, and a ScrollView under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind finds the five children in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws, naming the first missing id.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class PermissionsPopupwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final ScrollView scrollableView;

  @NonNull
  public final TextView titleTv;

  private PermissionsPopupwindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTv, @NonNull TextView contentTv, @NonNull TextView negativeTv,
      @NonNull ScrollView scrollableView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentTv = contentTv;
    this.negativeTv = negativeTv;
    this.scrollableView = scrollableView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsPopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.permissions_popupwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsPopupwindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree, content_tv, negative, scrollable, title, and the first
    // missing view ends the block with id still set to it. For example, if agree and content_tv
    // exist but negative does not, the exception names negative, and scrollable and title are
    // never looked up.
    missingId: {
      id = R.id.agree;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negativeTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeTv == null) {
        break missingId;
      }

      id = R.id.scrollable;
      ScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new PermissionsPopupwindowLayoutBinding((ConstraintLayout) rootView, agreeTv, contentTv,
          negativeTv, scrollableView, titleTv);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
