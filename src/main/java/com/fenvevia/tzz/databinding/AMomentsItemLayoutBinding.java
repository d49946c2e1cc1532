/*
 * Declares the view fields and the single data variable, a DataInfo item, for the
 * a_moments_item_layout layout. A subclass supplies setInfo, which stores the item in mInfo and
 * schedules a rebind; getInfo reads it back. Every inflate overload ends in inflateInternal and
 * every bind overload in ViewDataBinding.bind, substituting the default binding component when the
 * caller gives none. All entry points therefore produce the same concrete binding for this layout.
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

public abstract class AMomentsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final RecyclerView imgRv;

  /**
   * labelLayout is a binding of an included layout, not a plain view, so its content is driven
   * through that binding's own setters and lifecycle.
   */
  @NonNull
  public final LabelLayoutBinding labelLayout;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SimpleDraweeView portraitSdv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView shareTv;

  /**
   * mInfo is public, but assigning it directly skips the dirty flag and rebind request that
   * setInfo performs, so the views would not update.
   */
  @Bindable
  public DataInfo mInfo;

  /**
   * _localFieldCount tells the base class how many observed objects this binding can register for
   * change callbacks.
   */
  public AMomentsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTv, TextView titleTv, MaterialButton followBtn, RecyclerView imgRv,
      LabelLayoutBinding labelLayout, TextView likeTv, TextView nameTv,
      SimpleDraweeView portraitSdv, TextView timeTv, TextView shareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTv = commentTv;
    this.titleTv = titleTv;
    this.followBtn = followBtn;
    this.imgRv = imgRv;
    this.labelLayout = labelLayout;
    this.likeTv = likeTv;
    this.nameTv = nameTv;
    this.portraitSdv = portraitSdv;
    this.timeTv = timeTv;
    this.shareTv = shareTv;
  }

  public abstract void setInfo(@Nullable DataInfo info);

  @Nullable
  public DataInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static AMomentsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AMomentsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AMomentsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and creates the matching binding, attaching the
    // result to root only when attachToRoot is true.
    return ViewDataBinding.<AMomentsItemLayoutBinding>inflateInternal(inflater, R.layout.a_moments_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AMomentsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates without a parent, so the new root has no layout parameters
    // from a container until it is added to one.
    return ViewDataBinding.<AMomentsItemLayoutBinding>inflateInternal(inflater, R.layout.a_moments_item_layout, null, false, component);
  }

  public static AMomentsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AMomentsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id; the cast holds only for
    // views inflated from a_moments_item_layout.
    return (AMomentsItemLayoutBinding)bind(component, view, R.layout.a_moments_item_layout);
  }
}
