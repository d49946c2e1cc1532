/*
 * Declares the data-binding contract for the activity_preview_image layout: public handles to its
 * views, a nested binding for an included layout, and a bindable DataInfo that the concrete
 * subclass renders. All of the static inflate and bind overloads go to the library's
 * ViewDataBinding helpers with this layout id. They use DataBindingUtil's default component unless
 * a deprecated overload is given one. The object they return is the concrete subclass, which
 * implements setDataInfo.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyTv;

  @NonNull
  public final ImageView downloadTv;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final TextView likeTv;

  /**
   * Holds the last DataInfo given to setDataInfo. It stays null until one is set, and getDataInfo
   * and the subclass's binding pass read it.
   */
  @Bindable
  public DataInfo mDataInfo;

  @NonNull
  public final PreviewImageActivityIncludeBinding makeWechatCircleInclude;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView pageTv;

  @NonNull
  public final SimpleDraweeView portraitSdv;

  @NonNull
  public final TextView seeThePicTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * The first three arguments go straight to ViewDataBinding; the view arguments must line up by
   * position with the fields they fill.
   */
  public ActivityPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyTv, ImageView downloadTv, MaterialButton followBtn, RecyclerView imagesRv,
      TextView likeTv, PreviewImageActivityIncludeBinding makeWechatCircleInclude, ImageView moreIv,
      TextView pageTv, SimpleDraweeView portraitSdv, TextView seeThePicTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyTv = replyTv;
    this.downloadTv = downloadTv;
    this.followBtn = followBtn;
    this.imagesRv = imagesRv;
    this.likeTv = likeTv;
    this.makeWechatCircleInclude = makeWechatCircleInclude;
    this.moreIv = moreIv;
    this.pageTv = pageTv;
    this.portraitSdv = portraitSdv;
    this.seeThePicTv = seeThePicTv;
    this.userNameTv = userNameTv;
  }

  /**
   * Implementations store the value, track it for changes and schedule a rebind; passing null
   * makes the views show empty name and count texts and the not-followed icon.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation happens inside the library, which also builds the concrete binding for this layout
    // id; attachToRoot is forwarded rather than handled here.
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewImageBinding>inflateInternal(inflater, R.layout.activity_preview_image, null, false, component);
  }

  public static ActivityPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_preview_image, so that the binding
    // resolved for that layout is this type.
    return (ActivityPreviewImageBinding)bind(component, view, R.layout.activity_preview_image);
  }
}
