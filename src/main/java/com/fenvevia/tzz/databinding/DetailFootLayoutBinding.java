/*
 * Holds typed references to the detail_foot_layout views: a plain view, a text view and a
 * recommendation RecyclerView under a ConstraintLayout root. Each inflate path ends in bind, which
 * looks up the three children by id in a fixed order and throws on the first one missing, so a
 * returned binding always holds all three.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class DetailFootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View layoutLine;

  @NonNull
  public final AppCompatTextView layoutText;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  private DetailFootLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutLine,
      @NonNull AppCompatTextView layoutText, @NonNull RecyclerView recommendRecyclerView) {
    this.rootView = rootView;
    this.layoutLine = layoutLine;
    this.layoutText = layoutText;
    this.recommendRecyclerView = recommendRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the inflated view and not the
    // parent; the view is then added by hand. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.detail_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFootLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes the id it searches for, so after a break id names the missing view.
    // Example: if layout_line is found but layout_tv1 is not, id holds layout_tv1 and the
    // exception names that resource.
    missingId: {
      id = R.id.layout_line;
      View layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_tv1;
      AppCompatTextView layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.recommend_recycler_view;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DetailFootLayoutBinding((ConstraintLayout) rootView, layoutLine, layoutText,
          recommendRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
