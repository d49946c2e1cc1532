/*
 * Gives typed access to the views of one layout: a root ConstraintLayout, a RecyclerView, a
 * SwipeRefreshLayout held as sRL, and two included layouts held as their own binding objects.
 * inflate builds the view tree from the layout resource and hands it to bind, or a caller can pass
 * an existing tree straight to bind. bind resolves every field once, and the fields are final, so
 * no lookup is repeated later. A missing view stops construction with a NullPointerException that
 * names its ID.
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

public final class ActivityMessageFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the found view rather than the view itself, so that included
   * layout's own children are resolved as well.
   */
  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout sRL;

  @NonNull
  public final TitleLayout2Binding titleInclude;

  private ActivityMessageFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayoutBinding loadingResult, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout sRL, @NonNull TitleLayout2Binding titleInclude) {
    this.rootView = rootView;
    this.loadingResult = loadingResult;
    this.recyclerView = recyclerView;
    this.sRL = sRL;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and attaching happens
    // below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_message_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageFansBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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

      id = R.id.s_r_l;
      SwipeRefreshLayout sRL = ViewBindings.findChildViewById(rootView, id);
      if (sRL == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleLayout2Binding binding_titleInclude = TitleLayout2Binding.bind(titleInclude);

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMessageFansBinding((ConstraintLayout) rootView, binding_loadingResult,
          recyclerView, sRL, binding_titleInclude);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // loading_result is found but recycler_view is not, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
