/*
 * Holds typed references to the views of detail_ai_img_adapter_item_layout, which has a
 * LinearLayout root and one image view found by item_wallpaper_sdv. Both inflate overloads end in
 * bind, which looks the child up and throws if it is absent, so a returned binding never holds a
 * null view.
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

public final class DetailAiImgAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView wallpaper;

  private DetailAiImgAdapterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView wallpaper) {
    this.rootView = rootView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailAiImgAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailAiImgAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root takes its layout params from parent, then adds
    // it by hand only when asked. attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.detail_ai_img_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailAiImgAdapterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path, where id still
    // holds the resource that was being searched.
    missingId: {
      id = R.id.item_wallpaper_sdv;
      SimpleDraweeView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DetailAiImgAdapterItemLayoutBinding((LinearLayout) rootView, wallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
