/*
 * Binds the empty_content_layout tree: a ConstraintLayout root with a TextView and a
 * SimpleDraweeView child. Both inflate overloads funnel into bind. bind resolves each child by id
 * and builds the binding only when both are present. Otherwise it throws NullPointerException
 * carrying the resource name of the first missing view.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class EmptyContentLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final SimpleDraweeView emptyContentSdv;

  private EmptyContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull SimpleDraweeView emptyContentSdv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.emptyContentSdv = emptyContentSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards through addView, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.empty_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the message names content_tv.
      // empty_content_sdv is reported only when content_tv was found.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.empty_content_sdv;
      SimpleDraweeView emptyContentSdv = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentSdv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new EmptyContentLayoutBinding((ConstraintLayout) rootView, contentTv,
          emptyContentSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
