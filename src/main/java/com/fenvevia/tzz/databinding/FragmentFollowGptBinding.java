/*
 * Binds the fragment_follow_gpt layout to typed references: a FrameLayout root, two included
 * sub-layouts wrapped in their own bindings, a RecyclerView and a SwipeRefreshLayout. Callers
 * either call inflate, which inflates the layout and passes the root to bind, or call bind on a
 * view that is already inflated. bind looks up each child id in turn. It builds the object only
 * when all four children are found, and otherwise throws an exception that names the first id it
 * could not find.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class FragmentFollowGptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final LoginLayoutBinding loginInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, and every field is non-null once an instance
   * exists.
   */
  private FragmentFollowGptBinding(@NonNull FrameLayout rootLayout,
      @NonNull LoadingLayoutBinding loadingResult, @NonNull LoginLayoutBinding loginInclude,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.loadingResult = loadingResult;
    this.loginInclude = loginInclude;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFollowGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done here with addView, and only when attachToParent is true, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowGptBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view; for example, if login_include is absent, id is still R.id.login_include when control
    // leaves the block.
    int id;
    missingId: {
      id = R.id.loading_result;
      View loadingResult = ViewBindings.findChildViewById(rootView, id);
      if (loadingResult == null) {
        break missingId;
      }
      // An included layout is bound through its own binding class, which runs its own
      // required-view checks on that child.
      LoadingLayoutBinding binding_loadingResult = LoadingLayoutBinding.bind(loadingResult);

      id = R.id.login_include;
      View loginInclude = ViewBindings.findChildViewById(rootView, id);
      if (loginInclude == null) {
        break missingId;
      }
      LoginLayoutBinding binding_loginInclude = LoginLayoutBinding.bind(loginInclude);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout root; any other view type throws
      // ClassCastException.
      return new FragmentFollowGptBinding((FrameLayout) rootView, binding_loadingResult,
          binding_loginInclude, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
