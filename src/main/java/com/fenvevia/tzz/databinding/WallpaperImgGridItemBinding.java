/*
 * Declares the data-binding base for the wallpaper grid item: fields for its five views, the
 * DataInfo variable, and static inflate and bind methods. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The framework then returns the
 * generated implementation, which supplies setDataInfo and writes DataInfo's values into the
 * views.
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

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class WallpaperImgGridItemBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView imgItemSdv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final SimpleDraweeView userPortraitSdv;

  /**
   * Written by the subclass's setDataInfo and read back by getDataInfo; it stays null until a
   * DataInfo is set.
   */
  @Bindable
  public DataInfo mDataInfo;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may register.
   * The views arrive already located, so this constructor performs no lookups.
   */
  public WallpaperImgGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgItemSdv, TextView likeTv, TextView titleTv, TextView userNameTv,
      SimpleDraweeView userPortraitSdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemSdv = imgItemSdv;
    this.likeTv = likeTv;
    this.titleTv = titleTv;
    this.userNameTv = userNameTv;
    this.userPortraitSdv = userPortraitSdv;
  }

  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static WallpaperImgGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperImgGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperImgGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to parent when asked, and returns the
    // binding class registered for this layout id.
    return ViewDataBinding.<WallpaperImgGridItemBinding>inflateInternal(inflater, R.layout.wallpaper_img_grid_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static WallpaperImgGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperImgGridItemBinding>inflateInternal(inflater, R.layout.wallpaper_img_grid_item, null, false, component);
  }

  /**
   * Binds a view tree that already exists; the cast assumes the tree was inflated from
   * wallpaper_img_grid_item.
   */
  public static WallpaperImgGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperImgGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperImgGridItemBinding)bind(component, view, R.layout.wallpaper_img_grid_item);
  }
}
