/*
 * Wraps the popup's inflated layout and gives typed access to a background view, a RecyclerView
 * and a TextView. inflate inflates without attaching, optionally adds the view to the parent, then
 * passes it to bind. bind looks up the three children by id in order and stops at the first one
 * that is absent.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class LabelPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final TextView textView;

  private LabelPopupWindowLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bgView,
      @NonNull RecyclerView labelRv, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.labelRv = labelRv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LabelPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but leaves attaching to the explicit addView
    // call.
    View root = inflater.inflate(R.layout.label_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelPopupWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found. The lookups run in a fixed order,
    // so only the first absent view is reported.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new LabelPopupWindowLayoutBinding((ConstraintLayout) rootView, bgView, labelRv,
          textView);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
