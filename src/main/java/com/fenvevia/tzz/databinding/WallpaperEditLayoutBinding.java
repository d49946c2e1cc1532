/*
 * Gives typed access to the wallpaper edit layout: a ConstraintLayout root with a Fresco
 * SimpleDraweeView, a MyTextView and an ImageView. bind looks these up in that order and throws at
 * the first missing id; inflate creates the view tree and delegates to bind.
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
import com.fenvevia.tzz.widget.MyTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class WallpaperEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgSdv;

  @NonNull
  public final MyTextView testTv;

  @NonNull
  public final ImageView timeIv;

  private WallpaperEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgSdv, @NonNull MyTextView testTv, @NonNull ImageView timeIv) {
    this.rootView = rootView;
    this.imgSdv = imgSdv;
    this.testTv = testTv;
    this.timeIv = timeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a requested attach then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperEditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_sdv;
      SimpleDraweeView imgSdv = ViewBindings.findChildViewById(rootView, id);
      if (imgSdv == null) {
        break missingId;
      }

      id = R.id.test_tv;
      // The declared type drives the generic lookup. A view with id test_tv that is not a
      // MyTextView fails here with ClassCastException, not with the missing-view error.
      MyTextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      // The id time_tv is bound to the ImageView field timeIv. A view with that id of any other
      // type fails the cast at this assignment.
      id = R.id.time_tv;
      ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      return new WallpaperEditLayoutBinding((ConstraintLayout) rootView, imgSdv, testTv, timeIv);
    }
    // The message names the first id not found, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
