/*
 * Base binding for the comments layout, holding the comment text view and the DataInfo variable.
 * It does not bind any values itself: subclasses implement setDataInfo and fill the views. The
 * static inflate and bind methods go through the data binding helpers with a binding component,
 * and the default component is used when the caller gives none.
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

public abstract class LayoutCommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commentText;

  @Bindable
  public DataInfo mDataInfo;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the Impl passes 1 for
   * the DataInfo.
   */
  public LayoutCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentText = commentText;
  }

  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and returns an unattached view because the parent is null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding object cast to this type.
    return ViewDataBinding.<LayoutCommentsBinding>inflateInternal(inflater, R.layout.layout_comments, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentsBinding>inflateInternal(inflater, R.layout.layout_comments, null, false, component);
  }

  public static LayoutCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The view must come from the
    // layout_comments layout, since that layout id is what is passed in.
    return (LayoutCommentsBinding)bind(component, view, R.layout.layout_comments);
  }
}
