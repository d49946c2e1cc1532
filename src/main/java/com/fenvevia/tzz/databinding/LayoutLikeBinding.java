/*
 * Base binding for the like layout, holding the like text view and the DataInfo variable.
 * Subclasses implement setDataInfo and write the view. The static factories inflate or bind
 * layout_like through the data binding helpers and use the default binding component when the
 * caller passes none.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

public abstract class LayoutLikeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView likeText;

  @Bindable
  public DataInfo mDataInfo;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks.
   */
  public LayoutLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView likeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeText = likeText;
  }

  /**
   * Implementations are expected to store the value in mDataInfo and request a rebind.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static LayoutLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view because no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates layout_like and returns its binding object cast to this type.
    return ViewDataBinding.<LayoutLikeBinding>inflateInternal(inflater, R.layout.layout_like, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLikeBinding>inflateInternal(inflater, R.layout.layout_like, null, false, component);
  }

  public static LayoutLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated. The view must come from
    // layout_like, since that layout id is passed in.
    return (LayoutLikeBinding)bind(component, view, R.layout.layout_like);
  }
}
