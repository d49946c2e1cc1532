/*
 * Abstract binding for the text variant of the detail header. It holds final references to its
 * views and to four included sub-bindings, copy, label, save and similar, plus the bound DataInfo.
 * Every static factory resolves to inflateInternal or bind with detail_header_layout_txt, so the
 * concrete subclass chosen for that layout does the field wiring and implements setInfo.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract base class
 */
public abstract class DetailHeaderLayoutTxtBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LayoutCopyBinding copyInclude;

  @NonNull
  public final SimpleDraweeView imgView;

  @NonNull
  public final LabelLayoutBinding labelInclude;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LayoutSaveBinding saveInclude;

  @NonNull
  public final LayoutSimilarBinding similarInclude;

  /**
   * Holds the DataInfo last passed to the subclass's setInfo. It may be null.
   */
  @Bindable
  public DataInfo mInfo;

  /**
   * _localFieldCount is the number of observed locals the subclass tracks. The remaining arguments
   * arrive in the order the subclass casts them from its bindings array, and each final field is
   * set once here.
   */
  public DetailHeaderLayoutTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView titleView, LayoutCopyBinding copyInclude,
      SimpleDraweeView imgView, LabelLayoutBinding labelInclude, View divider,
      View dividerBottom, LayoutSaveBinding saveInclude, LayoutSimilarBinding similarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.copyInclude = copyInclude;
    this.imgView = imgView;
    this.labelInclude = labelInclude;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.saveInclude = saveInclude;
    this.similarInclude = similarInclude;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setInfo(@Nullable DataInfo info);

  @Nullable
  public DataInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static DetailHeaderLayoutTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the overload that takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailHeaderLayoutTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants that take a parent end here; attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<DetailHeaderLayoutTxtBinding>inflateInternal(inflater, R.layout.detail_header_layout_txt, root, attachToRoot, component);
  }

  @NonNull
  public static DetailHeaderLayoutTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailHeaderLayoutTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the inflated root view gets no layout params from a
    // parent.
    return ViewDataBinding.<DetailHeaderLayoutTxtBinding>inflateInternal(inflater, R.layout.detail_header_layout_txt, null, false, component);
  }

  public static DetailHeaderLayoutTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailHeaderLayoutTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from detail_header_layout_txt.
    return (DetailHeaderLayoutTxtBinding)bind(component, view, R.layout.detail_header_layout_txt);
  }
}
