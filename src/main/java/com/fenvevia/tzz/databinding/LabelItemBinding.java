/*
 * Declares the bindable side of the label_item layout: one label TextView and one
 * ExpandableLabelInfo variable. A concrete subclass implements the setter and the view updates.
 * All static inflate and bind overloads fall back to DataBindingUtil's default component. They end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.label_item, which return
 * the concrete implementation typed as this class.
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

public abstract class LabelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Written by the subclass's setLabelInfo. getLabelInfo reads it back without scheduling a
   * rebind.
   */
  @Bindable
  public ExpandableLabelInfo mLabelInfo;

  public LabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  /**
   * Implementations store the value and request a rebind, so the label's text and colors follow
   * the new info.
   */
  public abstract void setLabelInfo(@Nullable ExpandableLabelInfo labelInfo);

  @Nullable
  public ExpandableLabelInfo getLabelInfo() {
    return mLabelInfo;
  }

  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, using the given component for any binding
    // adapters.
    return ViewDataBinding.<LabelItemBinding>inflateInternal(inflater, R.layout.label_item, null, false, bindingComponent);
  }

  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LabelItemBinding>inflateInternal(inflater, R.layout.label_item, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from label_item, because the result of ViewDataBinding.bind is cast to this
   * type.
   */
  public static LabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LabelItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.label_item);
  }
}
