/*
 * Declares the view fields and the single DataInfo data variable for the a_picture_item_layout
 * layout. A subclass implements setInfo to store the item in mInfo and schedule a rebind, while
 * getInfo only returns the stored value. The inflate overloads funnel into inflateInternal and the
 * bind overloads into ViewDataBinding.bind, using the default binding component when none is
 * passed. Whichever entry point is used, the result is the concrete binding for this layout.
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

public abstract class APictureItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final RecyclerView imgRv;

  /**
   * This field holds the included layout's own binding rather than a view, so label content is set
   * through that binding.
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
   * Writing mInfo directly bypasses setInfo, so no rebind is scheduled and the views keep showing
   * the old item.
   */
  @Bindable
  public DataInfo mInfo;

  /**
   * _localFieldCount sets how many observed objects the base class tracks for change callbacks on
   * this binding.
   */
  public APictureItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static APictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static APictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static APictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, adding the result to root only
    // when attachToRoot is true.
    return ViewDataBinding.<APictureItemLayoutBinding>inflateInternal(inflater, R.layout.a_picture_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static APictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<APictureItemLayoutBinding>inflateInternal(inflater, R.layout.a_picture_item_layout, null, false, component);
  }

  public static APictureItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static APictureItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from a_picture_item_layout; the base bind returns the
    // binding matching that layout id.
    return (APictureItemLayoutBinding)bind(component, view, R.layout.a_picture_item_layout);
  }
}
