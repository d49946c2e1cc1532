/*
 * Abstract data-binding base for tag_item that holds the tag text view and the bindable LabelInfo.
 * The static inflate and bind methods all go through ViewDataBinding with the default
 * DataBindingUtil component, and the framework creates the concrete subclass, which implements
 * setLabelInfo.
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
import com.fenvevia.tzz.bean.LabelInfo;

public abstract class TagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagText;

  /**
   * Written only by setLabelInfo in the implementation and read back by getLabelInfo; the value
   * may be null.
   */
  @Bindable
  public LabelInfo mLabelInfo;

  public TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of updating the
   * view at once.
   */
  public abstract void setLabelInfo(@Nullable LabelInfo labelInfo);

  @Nullable
  public LabelInfo getLabelInfo() {
    return mLabelInfo;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tag_item and returns the binding created for it, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<TagItemBinding>inflateInternal(inflater, R.layout.tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TagItemBinding>inflateInternal(inflater, R.layout.tag_item, null, false, component);
  }

  public static TagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to TagItemBinding, so the view must come from tag_item for the cast to
    // hold.
    return (TagItemBinding)ViewDataBinding.bind(component, view, R.layout.tag_item);
  }
}
