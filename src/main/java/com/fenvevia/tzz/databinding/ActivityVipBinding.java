/*
 * Gives typed access to the activity_vip layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It holds a recycler list of options, a status bar view, a text view, an image
 * view, and several controls (pay, return, two selection marks) typed only as View. inflate
 * creates the tree and passes it to bind. bind finds each id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only bind calls the private constructor, so
 * all fields are set.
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

/**
 * Binding for activity_vip.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView optionRecyclerView;

  /**
   * Plain View type: any widget with id pay_tv satisfies the lookup.
   */
  @NonNull
  public final View payTv;

  @NonNull
  public final View returnIv;

  /**
   * One of two selection views, the other being selectedZfbIv; the binding only holds references
   * to them.
   */
  @NonNull
  public final View selectedVxIv;

  @NonNull
  public final View selectedZfbIv;

  /**
   * Kept as a plain View found by the status_bar_view id.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final ImageView vipLevelIv;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView optionRecyclerView, @NonNull View payTv, @NonNull View returnIv,
      @NonNull View selectedVxIv, @NonNull View selectedZfbIv, @NonNull View statusBarView,
      @NonNull TextView tv8, @NonNull ImageView vipLevelIv) {
    this.rootView = rootView;
    this.optionRecyclerView = optionRecyclerView;
    this.payTv = payTv;
    this.returnIv = returnIv;
    this.selectedVxIv = selectedVxIv;
    this.selectedZfbIv = selectedZfbIv;
    this.statusBarView = statusBarView;
    this.tv8 = tv8;
    this.vipLevelIv = vipLevelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching only happens through addView, so
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters; the first id not found ends the
      // search.
      id = R.id.option_recycler_view;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      View payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.return_iv;
      View returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.selected_vx_iv;
      View selectedVxIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedVxIv == null) {
        break missingId;
      }

      id = R.id.selected_zfb_iv;
      View selectedZfbIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedZfbIv == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.vip_level_iv;
      // Assigned to an ImageView, so a different view type under vip_level_iv throws
      // ClassCastException here.
      ImageView vipLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, optionRecyclerView, payTv,
          returnIv, selectedVxIv, selectedZfbIv, statusBarView, tv8, vipLevelIv);
    }
    // For example, if pay_tv is absent, the break leaves id as R.id.pay_tv and the message ends
    // with a name of the form package:id/pay_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
