/*
 * Holds the view of a grid item layout: a root ConstraintLayout with one SimpleDraweeView found by
 * id. inflate creates the view tree detached, adds it to parent only when asked, and passes it to
 * bind. bind builds the binding or throws a NullPointerException naming the missing id.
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

public final class PortraitPictureImgGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgItemSdv;

  private PortraitPictureImgGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgItemSdv) {
    this.rootView = rootView;
    this.imgItemSdv = imgItemSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitPictureImgGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitPictureImgGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so attachment happens only through the addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.portrait_picture_img_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitPictureImgGridItemBinding bind(@NonNull View rootView) {
    int id;
    // If img_item_sdv is absent, the lookup breaks out with id still set to it, and the exception
    // below names that id.
    missingId: {
      id = R.id.img_item_sdv;
      SimpleDraweeView imgItemSdv = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSdv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PortraitPictureImgGridItemBinding((ConstraintLayout) rootView, imgItemSdv);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
