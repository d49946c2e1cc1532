/*
 * Gives typed access to the fragment_collection_txt layout: an included loading-result sub-layout
 * and a recycler list under a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind checks loading_result and then recycler_view, throwing a NullPointerException that names
 * the first one not found. Only bind calls the private constructor, so both fields are set.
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

/**
 * Binding for fragment_collection_txt.
 */
public final class FragmentCollectionTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the view with id loading_result, made in bind.
   */
  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCollectionTxtBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayoutBinding loadingResult, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingResult = loadingResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_collection_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionTxtBinding bind(@NonNull View rootView) {
    // Remembers the current lookup's id for the error message.
    int id;
    missingId: {
      id = R.id.loading_result;
      View loadingResult = ViewBindings.findChildViewById(rootView, id);
      if (loadingResult == null) {
        break missingId;
      }
      // The include's own bind runs before the recycler lookup, so its errors come first.
      LoadingLayoutBinding binding_loadingResult = LoadingLayoutBinding.bind(loadingResult);

      id = R.id.recycler_view;
      // Assigned as a RecyclerView; a different view type under this id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCollectionTxtBinding((LinearLayout) rootView, binding_loadingResult,
          recyclerView);
    }
    // For example, with loading_result absent the break comes first, so the message names
    // loading_result and recycler_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
