/*
 * Holds the views of a background preview layout: a root ConstraintLayout, a SimpleDraweeView
 * named image and a return ImageView. inflate builds the tree detached, optionally adds it to
 * parent, and calls bind. bind finds image and then returnIv by id, and builds the binding only
 * when both exist.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PreviewWechatBgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView returnIv;

  private PreviewWechatBgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull ImageView returnIv) {
    this.rootView = rootView;
    this.image = image;
    this.returnIv = returnIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewWechatBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewWechatBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by the addView below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview_wechat_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewWechatBgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Whichever lookup fails first leaves its id in id. For example, with both views absent, only
    // R.id.image is reported.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.return_iv;
      ImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PreviewWechatBgLayoutBinding((ConstraintLayout) rootView, image, returnIv);
    }
    // getResourceName turns the numeric id into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
