/*
 * Declares the data-binding contract for detail_bottom_layout: a text view, nested bindings for
 * the comments, like and share sections, and a bindable DataInfo. The concrete behaviour lives in
 * a generated subclass that the library picks by layout id. This class only routes every inflate
 * overload to ViewDataBinding.inflateInternal and every bind overload to the library bind, passing
 * the default component when none is given.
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

public abstract class DetailBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentEt;

  @NonNull
  public final LayoutCommentsBinding comments;

  @NonNull
  public final LayoutLikeBinding like;

  @NonNull
  public final LayoutShareBinding share;

  /**
   * Last value passed to setDataInfo; getDataInfo returns it and the subclass reads it when it
   * rebinds. It stays null until set.
   */
  @Bindable
  public DataInfo mDataInfo;

  /**
   * _localFieldCount sizes the library's table of observed local fields, so it must cover every
   * field id the subclass registers and handles in onFieldChange.
   */
  public DetailBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentEt, LayoutCommentsBinding comments, LayoutLikeBinding like,
      LayoutShareBinding share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEt = commentEt;
    this.comments = comments;
    this.like = like;
    this.share = share;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the views update on a
   * later binding pass rather than inside this call.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static DetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the generated binding that matches this layout
    // id.
    return ViewDataBinding.<DetailBottomLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DetailBottomLayoutBinding>inflateInternal(inflater, R.layout.detail_bottom_layout, null, false, component);
  }

  public static DetailBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unchecked cast: the view must be the root of a detail_bottom_layout tree for the library to
    // return this binding type.
    return (DetailBottomLayoutBinding)bind(component, view, R.layout.detail_bottom_layout);
  }
}
