/*
 * Gives typed access to the fragment_detail_img layout: a LinearLayout root holding one
 * SimpleDraweeView image. inflate creates the tree and hands it to bind. bind throws a
 * NullPointerException naming the id if the image view is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvevia.tzz.R;

/**
 * Binding for fragment_detail_img.
 */
public final class FragmentDetailImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up; bind requires it to be a SimpleDraweeView, else the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView wallpaperImage;

  private FragmentDetailImgBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView wallpaperImage) {
    this.rootView = rootView;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; with attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailImgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the return.
    missingId: {
      id = R.id.wallpaper_image;
      SimpleDraweeView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentDetailImgBinding((LinearLayout) rootView, wallpaperImage);
    }
    // The id still holds R.id.wallpaper_image, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
