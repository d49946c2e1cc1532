/*
 * Declares the data binding for the search history item, holding its name TextView and the bound
 * SearchHistoryInfo, with static inflate and bind entry points that pass either the default
 * binding component or a given one to ViewDataBinding for layout search_history_item.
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
import com.fenvevia.tzz.bean.SearchHistoryInfo;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  /**
   * Last item stored by setItem; getItem returns it and gives null until an item is set.
   */
  @Bindable
  public SearchHistoryInfo mItem;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, where it sizes the tracking of observable
   * fields.
   */
  public SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  /**
   * Subclasses store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable SearchHistoryInfo item);

  @Nullable
  public SearchHistoryInfo getItem() {
    return mItem;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; the type argument fixes the return type, so
    // no cast is needed here.
    return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, null, false, component);
  }

  public static SearchHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) returns a general ViewDataBinding, so this cast relies on
    // the view having been inflated from search_history_item.
    return (SearchHistoryItemBinding)bind(component, view, R.layout.search_history_item);
  }
}
