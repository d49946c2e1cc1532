/*
 * Holds the views of a wallpaper preview layout: a root ConstraintLayout and one ImageView stored
 * as previewImageSdv. inflate creates the view tree detached and passes it to bind, adding it to
 * parent first when asked. bind returns the binding or throws a NullPointerException naming the
 * missing id.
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

public final class PreviewWallpaperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewImageSdv;

  private PreviewWallpaperLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewImageSdv) {
    this.rootView = rootView;
    this.previewImageSdv = previewImageSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached only by the addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview_wallpaper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewWallpaperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to R.id.preview_image_sdv, which the exception
    // then reports.
    missingId: {
      id = R.id.preview_image_sdv;
      ImageView previewImageSdv = ViewBindings.findChildViewById(rootView, id);
      if (previewImageSdv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PreviewWallpaperLayoutBinding((ConstraintLayout) rootView, previewImageSdv);
    }
    // getResourceName turns the numeric id into its resource name so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
