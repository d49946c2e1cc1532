/*
 * Gives typed access to the activity_tab_page layout: an app bar, a recycler list, and three
 * included sub-layouts (header, loading result, toolbar), each wrapped in its own binding type.
 * inflate builds the view tree and hands it to bind, which looks up each id in a fixed order
 * inside a labeled block. The first id not found breaks out of the block and becomes a
 * NullPointerException naming it. The constructor is private and only bind calls it, so an
 * instance exists only when every view was found.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_tab_page.
 */
public final class ActivityTabPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of the included header layout, made from the view whose id is header_include.
   */
  @NonNull
  public final LabelPageHeaderBinding headerInclude;

  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout2Binding toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityTabPageBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LabelPageHeaderBinding headerInclude, @NonNull LoadingLayoutBinding loadingResult,
      @NonNull RecyclerView recyclerView, @NonNull TitleLayout2Binding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerInclude = headerInclude;
    this.loadingResult = loadingResult;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it; attaching happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looks up the view with this id below rootView; a null result means the layout lacks it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The include is bound at once, so an error inside the header's own bind is thrown before
      // loading_result and the later ids are checked.
      LabelPageHeaderBinding binding_headerInclude = LabelPageHeaderBinding.bind(headerInclude);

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleLayout2Binding binding_toolbar = TitleLayout2Binding.bind(toolbar);

      // The cast requires the view passed in to be a LinearLayout, else ClassCastException.
      return new ActivityTabPageBinding((LinearLayout) rootView, appBar, binding_headerInclude,
          binding_loadingResult, recyclerView, binding_toolbar);
    }
    // Reached only through a break; for example, if every view but toolbar is found, id is
    // R.id.toolbar and the message ends with a resource name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
