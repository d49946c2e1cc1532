/*
 * Abstract data-binding base for title_layout that exposes eight views (three images, four texts
 * and one SimpleDraweeView avatar) and a bindable DataInfo. The static inflate and bind methods go
 * through ViewDataBinding with the default DataBindingUtil component, and the framework creates
 * the concrete subclass that implements setDataInfo.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class TitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Only setDataInfo in a subclass writes this field, and getDataInfo returns it as is, so it may
   * be null.
   */
  @Bindable
  public DataInfo mDataInfo;

  /**
   * A subclass must pass the views in exactly this order. The avatarVie argument is stored in
   * avatarView, so swapping two arguments of the same type would bind the wrong view without any
   * error.
   */
  public TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, TextView firstText, SimpleDraweeView avatarVie,
      TextView secondText, ImageView thirdImage, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.avatarView = avatarVie;
    this.secondText = secondText;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Declared abstract here, so the subclass decides how the value is stored and when the views are
   * refreshed.
   */
  public abstract void setDataInfo(@Nullable DataInfo dataInfo);

  @Nullable
  public DataInfo getDataInfo() {
    return mDataInfo;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result is the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates title_layout and returns the binding created for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to TitleLayoutBinding, so the view must come from title_layout
    // for the cast to hold.
    return (TitleLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_layout);
  }
}
