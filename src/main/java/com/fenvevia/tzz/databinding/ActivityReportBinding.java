/*
 * Gives typed access to the report screen's list and its included title bar. inflate creates the
 * layout and passes the root to bind. bind looks up recycler_view and then title_layout, wraps
 * title_layout in a TitleLayout2Binding, and throws a NullPointerException naming the first id it
 * cannot find.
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
 * Binding for activity_report.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TitleLayout2Binding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched at each step, so breaking out leaves the missing one for the
    // message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityReportBinding((LinearLayout) rootView, recyclerView, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
