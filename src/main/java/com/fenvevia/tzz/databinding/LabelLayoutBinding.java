/*
 * Declares the bindable side of the label_layout layout. It exposes a ConstraintLayout Flow helper
 * and six label TextViews as final fields, and holds one DataInfo as its bindable variable. A
 * concrete subclass supplies setDataInfo and the logic that fills the labels. The static inflate
 * and bind overloads default to DataBindingUtil's default component. They delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.label_layout, and the
 * result is cast to this type.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

public abstract class LabelLayoutBinding extends ViewDataBinding {
  /**
   * The Flow helper positions the views it references. Here it sits beside label1 to label6, which
   * are fixed fields, so the label count is six.
   */
  @NonNull
  public final Flow labelFlow;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  /**
   * Set through the subclass's setDataInfo. getDataInfo returns it without scheduling any rebind.
   */
  @Bindable
  public DataInfo mDataInfo;

  public LabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow labelFlow, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFlow = labelFlow;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  /**
   * Implementations are expected to store the DataInfo and request a rebind so the labels reflect
   * it.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, passing the given component through for
    // binding adapters.
    return ViewDataBinding.<LabelLayoutBinding>inflateInternal(inflater, R.layout.label_layout, null, false, bindingComponent);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A true attachToRoot adds the inflated view to root, so root must be non-null in that case.
    return ViewDataBinding.<LabelLayoutBinding>inflateInternal(inflater, R.layout.label_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must come from label_layout, because ViewDataBinding.bind's result is cast to this
   * type.
   */
  public static LabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LabelLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.label_layout);
  }
}
