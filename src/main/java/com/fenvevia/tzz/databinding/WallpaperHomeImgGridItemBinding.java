/*
 * Gives typed access to the home wallpaper grid item, a ConstraintLayout that holds a single
 * SimpleDraweeView. bind is the only place the child is looked up; inflate creates the layout
 * detached and delegates to bind.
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

public final class WallpaperHomeImgGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgItemSdv;

  private WallpaperHomeImgGridItemBinding(@NonNull ConstraintLayout rootView,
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
  public static WallpaperHomeImgGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperHomeImgGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root; passing true with a null parent
    // throws when the view is added.
    View root = inflater.inflate(R.layout.wallpaper_home_img_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperHomeImgGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With one required view, a missing img_item_sdv is the only case in which bind throws
      // NullPointerException. A root that is not a ConstraintLayout fails the cast instead.
      id = R.id.img_item_sdv;
      SimpleDraweeView imgItemSdv = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSdv == null) {
        break missingId;
      }

      return new WallpaperHomeImgGridItemBinding((ConstraintLayout) rootView, imgItemSdv);
    }
    // The message gives the full resource name of img_item_sdv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
