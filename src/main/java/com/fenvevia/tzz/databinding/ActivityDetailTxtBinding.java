/*
 * Declares the views and the observable info property for the Txt detail layout: title and bottom
 * included bindings, a loading layout and a comment list. Inflate overloads funnel into
 * inflateInternal with activity_detail_txt, and bind overloads into the library's bind for that
 * layout id. setInfo is left abstract, so the subclass decides how setting info marks the binding
 * dirty.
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

public abstract class ActivityDetailTxtBinding extends ViewDataBinding {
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
   * Keeps the views the subclass mapped from the inflated tree. The local field count sizes the
   * library's observer table.
   */
  public ActivityDetailTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityDetailTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Other overloads call this one with root null and attachToRoot false.
    return ViewDataBinding.<ActivityDetailTxtBinding>inflateInternal(inflater, R.layout.activity_detail_txt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailTxtBinding>inflateInternal(inflater, R.layout.activity_detail_txt, null, false, component);
  }

  /**
   * Works only on a view inflated from activity_detail_txt, since the result is cast to this type.
   */
  public static ActivityDetailTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailTxtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailTxtBinding)bind(component, view, R.layout.activity_detail_txt);
  }
}
