/*
 * Gives typed access to the comment_popup_window_layout: a background view, close button, count
 * and comment texts, a comment RecyclerView, an LSwitch and a title. Both inflate overloads end in
 * bind. bind checks seven ids in order and either returns a complete binding or throws with the
 * first missing id's resource name.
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
import com.liys.lswitch.LSwitch;

public final class CommentPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so an element of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final TextView commentTv;

  /**
   * LSwitch comes from the com.liys.lswitch library, so the element with ls_switch must be that
   * class or a subclass.
   */
  @NonNull
  public final LSwitch lsSwitch;

  @NonNull
  public final TextView titleTv;

  private CommentPopupWindowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView closeIv, @NonNull TextView commentNumTv,
      @NonNull RecyclerView commentRecyclerView, @NonNull TextView commentTv,
      @NonNull LSwitch lsSwitch, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeIv = closeIv;
    this.commentNumTv = commentNumTv;
    this.commentRecyclerView = commentRecyclerView;
    this.commentTv = commentTv;
    this.lsSwitch = lsSwitch;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.comment_popup_window_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order bg_view through title_tv fixes which id is reported; with comment_tv and title_tv
    // both missing, the message names comment_tv.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.comment_num_tv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.ls_switch;
      LSwitch lsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lsSwitch == null) {
        break missingId;
      }

      // title_tv is the same id used in other layouts, but the search is limited to this
      // rootView's tree.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout.
      return new CommentPopupWindowLayoutBinding((ConstraintLayout) rootView, bgView, closeIv,
          commentNumTv, commentRecyclerView, commentTv, lsSwitch, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
