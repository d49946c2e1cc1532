/*
 * Binds the custom_release_return_dialog_layout: a title, cancel and quit texts, and two plain
 * divider-style views, all under a ConstraintLayout. The inflate overloads produce the tree and
 * call bind. bind resolves the five ids in order and throws, naming the first one absent.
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

public final class CustomReleaseReturnDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed as View, so any element class with this id passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView quitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Bound from the id named view, also typed as a plain View.
   */
  @NonNull
  public final View view;

  private CustomReleaseReturnDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull View lineView, @NonNull TextView quitTv,
      @NonNull TextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.lineView = lineView;
    this.quitTv = quitTv;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReleaseReturnDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReleaseReturnDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's root is what bind receives.
    View root = inflater.inflate(R.layout.custom_release_return_dialog_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReleaseReturnDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If line_view and view are both absent, only line_view is reported, because it is checked
    // first.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.quit_tv;
      TextView quitTv = ViewBindings.findChildViewById(rootView, id);
      if (quitTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The id R.id.view is looked up only within this dialog layout's tree.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new CustomReleaseReturnDialogLayoutBinding((ConstraintLayout) rootView, cancelTv,
          lineView, quitTv, titleTv, view);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
