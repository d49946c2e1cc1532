/*
 * Declares the view handles and the DataInfo slot for the wallpaper detail screen, plus static
 * factories that inflate or bind the activity_detail_wallpaper layout. Each factory without a
 * component argument fetches the default component from DataBindingUtil and passes it to the
 * overload that takes one. A subclass supplies setDataInfo; ActivityDetailWallpaperBindingImpl
 * stores the value in mDataInfo and writes it into the text views. This class only reads the value
 * back through getDataInfo.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityDetailWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyNum;

  @NonNull
  public final ConstraintLayout commentsLayout;

  @NonNull
  public final ImageView commentsIv;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView downloadIv;

  /**
   * followBtn, loadingResult and makeWallpaperLayout are bindings of included layouts rather than
   * plain views.
   */
  @NonNull
  public final FollowBtnBinding followBtn;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LoadingLayoutBinding loadingResult;

  @NonNull
  public final MakeWallpaperLayoutBinding makeWallpaperLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SimpleDraweeView portraitSdv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final ImageView previewLockScreenTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final ImageView shareIv;

  /**
   * Set by setDataInfo in ActivityDetailWallpaperBindingImpl, which then reports property id 3
   * through notifyPropertyChanged.
   */
  @Bindable
  public DataInfo mDataInfo;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks and goes to the base
   * class. Every other argument is stored as given.
   */
  public ActivityDetailWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyNum, ConstraintLayout commentsLayout, ImageView commentsIv, Group contentGroup,
      TextView title, ImageView downloadIv, FollowBtnBinding followBtn, RecyclerView labelRv,
      ConstraintLayout likeLayout, ImageView likeIv, TextView likeNum,
      LoadingLayoutBinding loadingResult, MakeWallpaperLayoutBinding makeWallpaperLayout,
      TextView userName, SimpleDraweeView portraitSdv, ImageView previewIv,
      ImageView previewLockScreenTime, RecyclerView recyclerView, ImageView returnIv,
      ImageView shareIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyNum = replyNum;
    this.commentsLayout = commentsLayout;
    this.commentsIv = commentsIv;
    this.contentGroup = contentGroup;
    this.title = title;
    this.downloadIv = downloadIv;
    this.followBtn = followBtn;
    this.labelRv = labelRv;
    this.likeLayout = likeLayout;
    this.likeIv = likeIv;
    this.likeNum = likeNum;
    this.loadingResult = loadingResult;
    this.makeWallpaperLayout = makeWallpaperLayout;
    this.userName = userName;
    this.portraitSdv = portraitSdv;
    this.previewIv = previewIv;
    this.previewLockScreenTime = previewLockScreenTime;
    this.recyclerView = recyclerView;
    this.returnIv = returnIv;
    this.shareIv = shareIv;
  }

  /**
   * The implementation stores the value, observes it and schedules a rebind. Null is accepted and
   * leads to null text in the bound views.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static ActivityDetailWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, is the parent the new view
    // is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_detail_wallpaper and creates the binding through the given
    // component, returning it already typed.
    return ViewDataBinding.<ActivityDetailWallpaperBinding>inflateInternal(inflater, R.layout.activity_detail_wallpaper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailWallpaperBinding>inflateInternal(inflater, R.layout.activity_detail_wallpaper, null, false, component);
  }

  public static ActivityDetailWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_detail_wallpaper, the layout id passed
    // to bind.
    return (ActivityDetailWallpaperBinding)bind(component, view, R.layout.activity_detail_wallpaper);
  }
}
