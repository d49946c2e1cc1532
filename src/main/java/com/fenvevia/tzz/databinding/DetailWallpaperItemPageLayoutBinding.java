/*
 * Inflates or wraps the detail_wallpaper_item_page_layout view tree and exposes its LinearLayout
 * root and one required SimpleDraweeView. Both inflate overloads end in bind. bind looks the image
 * view up by id and either builds the binding or throws, naming the missing view.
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

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DetailWallpaperItemPageLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView itemSdv;

  private DetailWallpaperItemPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemSdv) {
    this.rootView = rootView;
    this.itemSdv = itemSdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWallpaperItemPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWallpaperItemPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards. Layout params are
    // still taken from parent, and the returned root is always the inflated view rather than the
    // parent. parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.detail_wallpaper_item_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWallpaperItemPageLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.item_wallpaper_sdv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries the id.
      SimpleDraweeView itemSdv = ViewBindings.findChildViewById(rootView, id);
      if (itemSdv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new DetailWallpaperItemPageLayoutBinding((LinearLayout) rootView, itemSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
