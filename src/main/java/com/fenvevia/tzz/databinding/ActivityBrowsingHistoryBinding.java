/*
 * Binds the activity_browsing_history layout, rooted in a ConstraintLayout, to a RecyclerView, a
 * SwipeRefreshLayout and two included layouts. inflate builds the tree and delegates to bind,
 * which resolves each view in a fixed order and wraps the two includes in LoadingLayoutBinding and
 * TitleLayout2Binding. The first missing id aborts bind with a NullPointerException that names it.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the include with id loading_result. It is created before the remaining
   * lookups run.
   */
  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout sRL;

  @NonNull
  public final TitleLayout2Binding title;

  private ActivityBrowsingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayoutBinding loadingResult, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout sRL, @NonNull TitleLayout2Binding title) {
    this.rootView = rootView;
    this.loadingResult = loadingResult;
    this.recyclerView = recyclerView;
    this.sRL = sRL;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. The root is added to it below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_result;
      View loadingResult = ViewBindings.findChildViewById(rootView, id);
      if (loadingResult == null) {
        break missingId;
      }
      // This is called before recycler_view is checked, so if a later lookup fails, this nested
      // binding is built and then discarded.
      LoadingLayoutBinding binding_loadingResult = LoadingLayoutBinding.bind(loadingResult);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s_r_l;
      SwipeRefreshLayout sRL = ViewBindings.findChildViewById(rootView, id);
      if (sRL == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLayout2Binding binding_title = TitleLayout2Binding.bind(title);

      return new ActivityBrowsingHistoryBinding((ConstraintLayout) rootView,
          binding_loadingResult, recyclerView, sRL, binding_title);
    }
    // id still holds the last lookup attempted, which is the one that failed. getResourceName
    // turns it into the full name, for example "com.fenvevia.tzz:id/s_r_l".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
