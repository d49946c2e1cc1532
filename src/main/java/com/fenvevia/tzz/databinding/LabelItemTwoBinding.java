/*
 * Declares the bindable side of the label_item_two layout: a label TextView and one
 * ExpandableLabelInfo.ChildrenDTO variable. A concrete subclass implements the setter and view
 * updates. The static inflate and bind overloads default to DataBindingUtil's default component.
 * They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.label_item_two,
 * and the result is returned typed as this class.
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
import com.fenvevia.tzz.bean.ExpandableLabelInfo;

public abstract class LabelItemTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Assigned only through the subclass's setChildInfo. getChildInfo returns it as is, without
   * triggering a rebind.
   */
  @Bindable
  public ExpandableLabelInfo.ChildrenDTO mChildInfo;

  public LabelItemTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  /**
   * Implementations keep the value and schedule a rebind, so the label's text, color and
   * background track the child entry.
   */
  public abstract void setChildInfo(@Nullable ExpandableLabelInfo.ChildrenDTO childInfo);

  @Nullable
  public ExpandableLabelInfo.ChildrenDTO getChildInfo() {
    return mChildInfo;
  }

  @NonNull
  public static LabelItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, using the given component for binding adapters.
    return ViewDataBinding.<LabelItemTwoBinding>inflateInternal(inflater, R.layout.label_item_two, null, false, bindingComponent);
  }

  @NonNull
  public static LabelItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, inflateInternal adds the view to root, so root must then be
    // non-null.
    return ViewDataBinding.<LabelItemTwoBinding>inflateInternal(inflater, R.layout.label_item_two, root, attachToRoot, bindingComponent);
  }

  /**
   * Valid only for views inflated from label_item_two, because ViewDataBinding.bind's result is
   * cast to this type.
   */
  public static LabelItemTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelItemTwoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LabelItemTwoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.label_item_two);
  }
}
