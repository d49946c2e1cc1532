/*
 * Gives typed access to the views of the moments detail header layout and holds its one bindable
 * variable, a DataInfo. Every static inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with R.layout.moments_detail_header_layout. The library returns the
 * concrete subclass that implements setDataInfo. Callers set a DataInfo through setDataInfo, the
 * subclass stores it in mDataInfo and schedules a rebind, and getDataInfo reads the field back.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each view field is final and set once in the constructor, so the references stay fixed for the
 * binding's life; only mDataInfo changes.
 */
public abstract class MomentsDetailHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cardPreviewTv;

  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final RecyclerView headerRecyclerView;

  /**
   * Binding of an included layout rather than a plain view; the subclass passes it the same
   * DataInfo on each rebind.
   */
  @NonNull
  public final LabelLayoutBinding labelLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView makeTxtWallpaper;

  @NonNull
  public final TextView makeWechatCircleBg;

  @NonNull
  public final TextView makingWallpaper;

  @NonNull
  public final SimpleDraweeView avatarSdv;

  @NonNull
  public final View backgroundView;

  /**
   * Written by the subclass's setDataInfo. A direct assignment sets no dirty bit, so the
   * assignment alone triggers no rebind.
   */
  @Bindable
  public DataInfo mDataInfo;

  public MomentsDetailHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView cardPreviewTv,
      ConstraintLayout constrainLayout, TextView titleTv, TextView subtitleTv,
      RecyclerView headerRecyclerView, LabelLayoutBinding labelLayout, View lineView,
      TextView makeTxtWallpaper, TextView makeWechatCircleBg, TextView makingWallpaper,
      SimpleDraweeView avatarSdv, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cardPreviewTv = cardPreviewTv;
    this.constrainLayout = constrainLayout;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.headerRecyclerView = headerRecyclerView;
    this.labelLayout = labelLayout;
    this.lineView = lineView;
    this.makeTxtWallpaper = makeTxtWallpaper;
    this.makeWechatCircleBg = makeWechatCircleBg;
    this.makingWallpaper = makingWallpaper;
    this.avatarSdv = avatarSdv;
    this.backgroundView = backgroundView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Null is accepted and
   * leaves the title text null.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static MomentsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MomentsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<MomentsDetailHeaderLayoutBinding>inflateInternal(inflater, R.layout.moments_detail_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MomentsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MomentsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<MomentsDetailHeaderLayoutBinding>inflateInternal(inflater, R.layout.moments_detail_header_layout, null, false, component);
  }

  public static MomentsDetailHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MomentsDetailHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the library's result is cast to this type.
    return (MomentsDetailHeaderLayoutBinding)bind(component, view, R.layout.moments_detail_header_layout);
  }
}
