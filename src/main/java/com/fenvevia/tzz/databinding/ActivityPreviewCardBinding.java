/*
 * Holds direct references to the four views of the activity_preview_card layout under a
 * ConstraintLayout root: a page text, a RecyclerView, a return image and a save text. Every
 * inflate call ends in bind. bind looks up each view by id in a fixed order. It either returns a
 * fully filled binding or throws on the first view it cannot find.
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

public final class ActivityPreviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final TextView saveTv;

  private ActivityPreviewCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageTv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView returnIv, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.pageTv = pageTv;
    this.recyclerView = recyclerView;
    this.returnIv = returnIv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching happens on the next line, so when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.page_tv;
      TextView pageTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.return_iv;
      ImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPreviewCardBinding((ConstraintLayout) rootView, pageTv, recyclerView,
          returnIv, saveTv);
    }
    // Turns the id of the first missing view into its resource name for the message, for example
    // R.id.save_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
