/*
 * View binding for model_selected_pop. inflate creates the layout, and bind then finds a close
 * ImageView, a RecyclerView, a selected ImageView and a title TextView under a ConstraintLayout
 * root. If any of the four is absent, bind throws a NullPointerException naming its id instead of
 * returning a partial binding.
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

/**
 * Class for accessing data bindings.
 */
public final class ModelSelectedPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * in-use views:
   * <ul>
   *     <li>{@link #closeIv}</li>
   *     <li>{@link #recyclerView}</li>
   *     <li>{@link #selectedIv}</li>
   *     <li>{@link #titleTv}</li>
   * </ul>
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView titleTv;

  private ModelSelectedPopBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectedIv, @NonNull TextView titleTv) {
    this.root = root;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
    this.selectedIv = selectedIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModelSelectedPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSelectedPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs. Attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.model_selected_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSelectedPopBinding bind(@NonNull View rootView) {
    // The lookups run in order: close, recycler, selected, title. The first one that comes back
    // null leaves the labelled block, and id then names that view in the exception.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ModelSelectedPopBinding((ConstraintLayout) rootView, closeIv, recyclerView,
          selectedIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
