/*
 * Holds the views of a preview card layout: a root ConstraintLayout, a SimpleDraweeView and a
 * title TextView. inflate builds the view tree detached and passes it to bind, adding it to parent
 * first when asked. bind looks up the image and then the title by id, and builds the binding only
 * when both are found.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class PreviewCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView previewSdv;

  @NonNull
  public final TextView titleTv;

  private PreviewCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView previewSdv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.previewSdv = previewSdv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the addView below does that when attachToParent is true.
    // In that case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.preview_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then title, and the first one missing breaks out with its id. For
    // example, if both are absent, only preview_sdv is named.
    missingId: {
      id = R.id.preview_sdv;
      SimpleDraweeView previewSdv = ViewBindings.findChildViewById(rootView, id);
      if (previewSdv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PreviewCardLayoutBinding((ConstraintLayout) rootView, previewSdv, titleTv);
    }
    // getResourceName turns the numeric id into its resource name so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
