/*
 * Binds the fragment_follow_user layout: a ConstraintLayout root, the included loading_result
 * layout wrapped in LoadingLayoutBinding, and a RecyclerView. inflate inflates the layout and
 * hands the root to bind. bind looks up each id in order and either builds the binding or throws
 * with the name of the first id it did not find.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class FragmentFollowUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFollowUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LoadingLayoutBinding loadingResult, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.loadingResult = loadingResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, but the view is added only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first assigns id, so the exception after the block reports whichever view was
    // missing: loading_result is checked before recycler_view.
    missingId: {
      id = R.id.loading_result;
      View loadingResult = ViewBindings.findChildViewById(rootView, id);
      if (loadingResult == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loadingResult = LoadingLayoutBinding.bind(loadingResult);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or the cast fails.
      return new FragmentFollowUserBinding((ConstraintLayout) rootView, binding_loadingResult,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
