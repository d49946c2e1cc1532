/*
 * Declares the public view handles and the bound DataInfo for the a_portrait_item_layout item,
 * plus static factories that inflate or bind that layout. A subclass supplies setInfo and the
 * actual binding work. Every factory ends in inflateInternal or the inherited bind with the same
 * layout id, using the default binding component when none is given.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class APortraitItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final RecyclerView imgRecyclerView;

  /**
   * This is the binding of the included label_layout, not a view; the label views are reached
   * through its own fields.
   */
  @NonNull
  public final LabelLayoutBinding labelLayout;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final SimpleDraweeView portraitView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView shareTv;

  @Bindable
  public DataInfo mInfo;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the views arrive
   * already resolved and are assigned once, so the fields never change afterwards.
   */
  public APortraitItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTv, TextView titleTv, MaterialButton followBtn, RecyclerView imgRecyclerView,
      LabelLayoutBinding labelLayout, TextView likeTv, TextView userNameTv,
      SimpleDraweeView portraitView, TextView timeTv, TextView shareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTv = commentTv;
    this.titleTv = titleTv;
    this.followBtn = followBtn;
    this.imgRecyclerView = imgRecyclerView;
    this.labelLayout = labelLayout;
    this.likeTv = likeTv;
    this.userNameTv = userNameTv;
    this.portraitView = portraitView;
    this.timeTv = timeTv;
    this.shareTv = shareTv;
  }

  public abstract void setInfo(@Nullable DataInfo info);

  /**
   * Returns the last value given to setInfo, or null before any call.
   */
  @Nullable
  public DataInfo getInfo() {
    return mInfo;
  }

  /**
   * No parent is given, so the inflated root is not attached anywhere.
   */
  @NonNull
  public static APortraitItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static APortraitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static APortraitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates a_portrait_item_layout and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<APortraitItemLayoutBinding>inflateInternal(inflater, R.layout.a_portrait_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static APortraitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<APortraitItemLayoutBinding>inflateInternal(inflater, R.layout.a_portrait_item_layout, null, false, component);
  }

  /**
   * Wraps an already inflated a_portrait_item_layout view instead of inflating a new one.
   */
  public static APortraitItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static APortraitItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind creates the binding for the given layout id, and the result is cast to
    // this type.
    return (APortraitItemLayoutBinding)bind(component, view, R.layout.a_portrait_item_layout);
  }
}
