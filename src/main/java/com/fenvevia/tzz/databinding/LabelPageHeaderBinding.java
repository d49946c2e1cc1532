/*
 * Wraps the inflated header layout and gives typed access to its root and two TextViews. inflate
 * inflates without attaching, optionally adds the view to the parent, then hands it to bind. bind
 * looks up each required child by id and throws if one is absent.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class LabelPageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tagNameTv;

  @NonNull
  public final TextView theHeatTv;

  private LabelPageHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tagNameTv, @NonNull TextView theHeatTv) {
    this.rootLayout = rootLayout;
    this.tagNameTv = tagNameTv;
    this.theHeatTv = theHeatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LabelPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so the parent can still supply layout params. The
    // view is added below only when the caller asked for it.
    View root = inflater.inflate(R.layout.label_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelPageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the id being looked up. A break leaves the block with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.tag_name_tv;
      TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTv == null) {
        break missingId;
      }

      id = R.id.the_heat_tv;
      TextView theHeatTv = ViewBindings.findChildViewById(rootView, id);
      if (theHeatTv == null) {
        break missingId;
      }

      return new LabelPageHeaderBinding((ConstraintLayout) rootView, tagNameTv, theHeatTv);
    }
    // Turns the failing id into its resource name so the exception names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
