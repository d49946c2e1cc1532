/*
 * Holds the views of an included preview layout: a root ConstraintLayout and two ImageViews found
 * by id. inflate creates the tree detached, optionally adds it to parent, and calls bind. bind
 * checks makeWechatBgIv first and then wechatCirclePreviewBtn. It builds the binding when both
 * exist and otherwise throws a NullPointerException naming the first id not found.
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

public final class PreviewImageActivityIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView makeWechatBgIv;

  @NonNull
  public final ImageView wechatCirclePreviewBtn;

  private PreviewImageActivityIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView makeWechatBgIv, @NonNull ImageView wechatCirclePreviewBtn) {
    this.rootView = rootView;
    this.makeWechatBgIv = makeWechatBgIv;
    this.wechatCirclePreviewBtn = wechatCirclePreviewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageActivityIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageActivityIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so only the addView below can attach it. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview_image_activity_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageActivityIncludeBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups sets which id is reported. For example, if both ImageViews are
    // missing, the exception names make_wechat_bg_iv.
    missingId: {
      id = R.id.make_wechat_bg_iv;
      ImageView makeWechatBgIv = ViewBindings.findChildViewById(rootView, id);
      if (makeWechatBgIv == null) {
        break missingId;
      }

      id = R.id.wechat_circle_preview_btn;
      ImageView wechatCirclePreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatCirclePreviewBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PreviewImageActivityIncludeBinding((ConstraintLayout) rootView, makeWechatBgIv,
          wechatCirclePreviewBtn);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
