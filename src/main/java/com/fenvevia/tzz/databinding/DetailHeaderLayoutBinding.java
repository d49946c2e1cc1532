/*
 * Declares the data-binding contract for detail_header_layout: a frame, title, subtitle,
 * description, tag, time and count texts, a constraint Group, a RecyclerView, an included label
 * binding and a bindable DataInfo. A generated subclass picked by layout id fills these fields and
 * binds the data. This class only stores the references and sends each inflate overload to
 * ViewDataBinding.inflateInternal and each bind overload to the library bind, using the default
 * component when none is passed.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

public abstract class DetailHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for an included label layout, not a plain view.
   */
  @NonNull
  public final LabelLayoutBinding label;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Set through setDataInfo and returned by getDataInfo; null until a value is set.
   */
  @Bindable
  public DataInfo mDataInfo;

  /**
   * The subclass passes the views in this parameter order; swapping two TextView arguments would
   * still compile but attach the wrong views to the fields.
   */
  public DetailHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView titleText, TextView subtitleText, Group infoGroup,
      TextView descText, RecyclerView recyclerView, LabelLayoutBinding label, TextView tagText,
      TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoGroup = infoGroup;
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.label = label;
    this.tagText = tagText;
    this.timeText = timeText;
    this.countText = countText;
  }

  /**
   * Abstract: the generated subclass decides how the value reaches the views and when they are
   * refreshed.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library maps to detail_header_layout, cast to this type.
    return ViewDataBinding.<DetailHeaderLayoutBinding>inflateInternal(inflater, R.layout.detail_header_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DetailHeaderLayoutBinding>inflateInternal(inflater, R.layout.detail_header_layout, null, false, component);
  }

  public static DetailHeaderLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a detail_header_layout tree for the library to build this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unchecked cast of the library result to this binding type.
    return (DetailHeaderLayoutBinding)bind(component, view, R.layout.detail_header_layout);
  }
}
