/*
 * Abstract data-binding type for the product detail header layout. It holds ten view references
 * and a bindable DataInfo, and leaves setInfo to a concrete subclass that writes the data into
 * those views. The static inflate and bind methods hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the binding instance for
 * that layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The overloads that take an explicit Object component are marked deprecated.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.widget.CustomTxt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public abstract class ProductDetailHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Returned by getInfo. Nothing in this class assigns it, so it stays null until a subclass's
   * setInfo stores a value.
   */
  @Bindable
  public DataInfo mInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTxt customTxt;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final View view2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments come from the subclass, which supplies them in this parameter order.
   */
  public ProductDetailHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, CustomTxt customTxt, View view,
      AppCompatTextView titleTv, View view2, RecyclerView recyclerView2, TextView textView,
      TabLayout tabLayout, SimpleDraweeView headerImage, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.customTxt = customTxt;
    this.view = view;
    this.titleTv = titleTv;
    this.view2 = view2;
    this.recyclerView2 = recyclerView2;
    this.textView = textView;
    this.tabLayout = tabLayout;
    this.headerImage = headerImage;
    this.viewPager = viewPager;
  }

  /**
   * Implementations receive the DataInfo to show, which may be null, and bind it into the header
   * views.
   */
  public abstract void setInfo(@Nullable DataInfo info);

  /**
   * Returns mInfo as it stands, or null if setInfo has never stored a value.
   */
  @Nullable
  public DataInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ProductDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.product_detail_header_layout with the given root and
    // attachToRoot, and returns the binding for that layout cast to this type.
    return ViewDataBinding.<ProductDetailHeaderLayoutBinding>inflateInternal(inflater, R.layout.product_detail_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the header view detached, with no parent used for its layout
    // parameters.
    return ViewDataBinding.<ProductDetailHeaderLayoutBinding>inflateInternal(inflater, R.layout.product_detail_header_layout, null, false, component);
  }

  public static ProductDetailHeaderLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, so it behaves like the deprecated overload given
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to create for view; the ViewDataBinding it returns is
    // cast to this abstract type.
    return (ProductDetailHeaderLayoutBinding)bind(component, view, R.layout.product_detail_header_layout);
  }
}
