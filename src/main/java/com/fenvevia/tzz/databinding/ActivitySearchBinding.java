/*
 * Binds the search screen: the cancel and delete controls, the query EditText, the history and
 * hot-search lists, and an included results block. bind looks up the six ids in order, wraps
 * search_result in its own SearchResultLayoutBinding, and stops with a NullPointerException naming
 * the first id not found. inflate only creates the view tree and leaves every lookup to bind, so
 * both paths give the same fully populated object or fail the same way.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for activity_search.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelText;

  @NonNull
  public final View deleteText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final RecyclerView hotSearchList;

  @NonNull
  public final SearchResultLayoutBinding searchResult;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull View cancelText,
      @NonNull View deleteText, @NonNull EditText searchEditText,
      @NonNull RecyclerView searchHistoryList, @NonNull RecyclerView hotSearchList,
      @NonNull SearchResultLayoutBinding searchResult) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.searchEditText = searchEditText;
    this.searchHistoryList = searchHistoryList;
    this.hotSearchList = hotSearchList;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to parent afterwards requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the failure message always names the view that was
    // missing.
    missingId: {
      id = R.id.cancel_text;
      View cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      View deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      RecyclerView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.hot_search_list;
      RecyclerView hotSearchList = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchList == null) {
        break missingId;
      }

      id = R.id.search_result;
      // search_result is found as a plain View and handed to SearchResultLayoutBinding.bind, so
      // the field holds that binding rather than the raw view.
      View searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }
      SearchResultLayoutBinding binding_searchResult = SearchResultLayoutBinding.bind(searchResult);

      // Casts the root to LinearLayout; the arguments must follow the private constructor's
      // parameter order.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelText, deleteText,
          searchEditText, searchHistoryList, hotSearchList, binding_searchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
