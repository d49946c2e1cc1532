/*
 * Declares the views and the observable info property for the product detail layout. It has a
 * recommendation list and the title and bottom included bindings, with no loading view. All
 * inflate overloads end in inflateInternal with activity_detail_product, and both bind overloads
 * end in the library's bind for that layout id. setInfo is abstract, so only a subclass can update
 * info.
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

public abstract class ActivityDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final DetailBottomLayoutBinding detailBottomLayout;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @Bindable
  public DataInfo info;

  /**
   * Stores the views mapped by the subclass. The local field count tells the library how many
   * observed objects to track.
   */
  public ActivityDetailProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DetailBottomLayoutBinding detailBottomLayout,
      RecyclerView recommendRecycler, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBottomLayout = detailBottomLayout;
    this.recommendRecycler = recommendRecycler;
    this.titleLayout = titleLayout;
  }

  public abstract void setInfo(@Nullable DataInfo info);

  @Nullable
  public DataInfo getInfo() {
    return info;
  }

  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component through the Object-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating for a parent with attachToRoot false sizes the tree from that parent without
    // adding it.
    return ViewDataBinding.<ActivityDetailProductBinding>inflateInternal(inflater, R.layout.activity_detail_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailProductBinding>inflateInternal(inflater, R.layout.activity_detail_product, null, false, component);
  }

  /**
   * Expects a view inflated from activity_detail_product.
   */
  public static ActivityDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailProductBinding)bind(component, view, R.layout.activity_detail_product);
  }
}
