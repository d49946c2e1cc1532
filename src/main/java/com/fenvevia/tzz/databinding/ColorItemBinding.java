/*
 * Binds the color_item layout, a LinearLayout root holding one SimpleDraweeView. The inflate
 * overloads create the view and pass it to bind, which requires circle_sdv to be present.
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

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView circleSdv;

  private ColorItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView circleSdv) {
    this.rootView = rootView;
    this.circleSdv = circleSdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single required id, the only possible failure message names circle_sdv.
    missingId: {
      id = R.id.circle_sdv;
      SimpleDraweeView circleSdv = ViewBindings.findChildViewById(rootView, id);
      if (circleSdv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ColorItemBinding((LinearLayout) rootView, circleSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
