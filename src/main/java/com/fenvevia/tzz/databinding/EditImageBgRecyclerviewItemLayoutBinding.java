/*
 * Inflates or wraps the edit_image_bg_recyclerview_item_layout tree, a LinearLayout root with one
 * required ImageView. The inflate overloads delegate to bind, which either returns the binding or
 * throws naming the absent view.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class EditImageBgRecyclerviewItemLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private EditImageBgRecyclerviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageBgRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageBgRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always receives the inflated root. It is added
    // to parent afterwards only when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_image_bg_recyclerview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageBgRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv;
      // Only descendants of rootView are searched, so an ImageView with this id on the root itself
      // would not be found.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new EditImageBgRecyclerviewItemLayoutBinding((LinearLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
