/*
 * Gives typed access to the change_bg_view layout: three image views, a title TextView and two
 * RecyclerViews. Both inflate overloads end in bind. bind walks the ids in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it cannot find.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ChangeBgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addShadowIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared and looked up as ImageView, so the layout element with this id must be an ImageView.
   */
  @NonNull
  public final ImageView importByGalleryTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second, separate list, found by its own id recycler_view1 rather than sharing recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView titleTv;

  private ChangeBgViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addShadowIv,
      @NonNull ImageView closeIv, @NonNull ImageView importByGalleryTv,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addShadowIv = addShadowIv;
    this.closeIv = closeIv;
    this.importByGalleryTv = importByGalleryTv;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_bg_view, parent, false);
    // Adding the view is the caller's choice; a true flag with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBgViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If import_by_gallery_tv is the first absent id, for example, the two later lists are never
    // looked up before the exception.
    missingId: {
      id = R.id.add_shadow_iv;
      ImageView addShadowIv = ViewBindings.findChildViewById(rootView, id);
      if (addShadowIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.import_by_gallery_tv;
      ImageView importByGalleryTv = ViewBindings.findChildViewById(rootView, id);
      if (importByGalleryTv == null) {
        break missingId;
      }

      // The same recycler_view id is used by other layouts, but the lookup only searches under
      // rootView, so those do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast.
      return new ChangeBgViewBinding((ConstraintLayout) rootView, addShadowIv, closeIv,
          importByGalleryTv, recyclerView, recyclerView1, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
