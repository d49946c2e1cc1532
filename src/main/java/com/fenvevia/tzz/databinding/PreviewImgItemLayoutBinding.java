/*
 * Holds the views of an image item layout: a root ConstraintLayout and one SimpleDraweeView looked
 * up by id. inflate builds the tree detached, adds it to parent only when asked, and passes it to
 * bind. bind returns the binding or throws a NullPointerException naming the missing id.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PreviewImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView previewSdv;

  private PreviewImgItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView previewSdv) {
    this.rootView = rootView;
    this.previewSdv = previewSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the addView below does that. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing preview_sdv breaks out here with id still set to it for the error message.
    missingId: {
      id = R.id.preview_sdv;
      SimpleDraweeView previewSdv = ViewBindings.findChildViewById(rootView, id);
      if (previewSdv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PreviewImgItemLayoutBinding((ConstraintLayout) rootView, previewSdv);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
