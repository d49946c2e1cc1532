/*
 * Declares the view fields and the observable info property for the portrait detail layout,
 * leaving setInfo to the concrete subclass. Every inflate overload funnels into inflateInternal
 * with activity_detail_portrait, and every bind overload into the library's bind for that same
 * layout id.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

public abstract class ActivityDetailPortraitBinding extends ViewDataBinding {
  @NonNull
  public final DetailBottomLayoutBinding detailBottomLayout;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @Bindable
  public DataInfo info;

  /**
   * Receives the views already mapped by the subclass and stores them as final fields.
   * _localFieldCount sizes the library's table of observed objects.
   */
  public ActivityDetailPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailBottomLayoutBinding detailBottomLayout, RecyclerView commentRecycler,
      LoadingLayoutBinding loadingLayout, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBottomLayout = detailBottomLayout;
    this.commentRecycler = commentRecycler;
    this.loadingLayout = loadingLayout;
    this.titleLayout = titleLayout;
  }

  public abstract void setInfo(@Nullable DataInfo info);

  @Nullable
  public DataInfo getInfo() {
    return info;
  }

  @NonNull
  public static ActivityDetailPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree whose layout params are not
    // taken from a parent.
    return ViewDataBinding.<ActivityDetailPortraitBinding>inflateInternal(inflater, R.layout.activity_detail_portrait, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailPortraitBinding>inflateInternal(inflater, R.layout.activity_detail_portrait, null, false, component);
  }

  /**
   * Works on a view already inflated from activity_detail_portrait. The cast assumes the library
   * returns a binding made for that layout.
   */
  public static ActivityDetailPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailPortraitBinding)bind(component, view, R.layout.activity_detail_portrait);
  }
}
