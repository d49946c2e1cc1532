/*
 * View binding for model_bg_item_layout. inflate and bind locate a progress ImageView and a Fresco
 * SimpleDraweeView under a ConstraintLayout root and keep them in final fields. If either view is
 * absent, construction fails with a NullPointerException that names the missing id.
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

/**
 * Class for accessing data bindings.
 */
public final class ModelBgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * in-use views:
   * <ul>
   *     <li>{@link #progressIv}</li>
   *     <li>{@link #wallpaperSdv}</li>
   * </ul>
   */
  @NonNull
  public final ImageView progressIv;

  @NonNull
  public final SimpleDraweeView wallpaperSdv;

  private ModelBgItemLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView progressIv,
      @NonNull SimpleDraweeView wallpaperSdv) {
    this.root = root;
    this.progressIv = progressIv;
    this.wallpaperSdv = wallpaperSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModelBgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the call returns the layout's own root, which bind requires.
   * When asked, attaching is then done by hand with addView.
   */
  @NonNull
  public static ModelBgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_bg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBgItemLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that just failed, so the message names the missing
    // view. For example, a layout lacking wallpaper_sdv reports that resource name.
    int id;
    missingId: {
      id = R.id.progress_iv;
      ImageView progressIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      id = R.id.wallpaper_sdv;
      SimpleDraweeView wallpaperSdv = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperSdv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ModelBgItemLayoutBinding((ConstraintLayout) rootView, progressIv, wallpaperSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
