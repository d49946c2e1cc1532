/*
 * Declares the view handles and bound DataInfo for the a_text_item_layout item, with static
 * factories that inflate or bind that layout. A subclass implements setInfo and the binding work.
 * Each factory ends in inflateInternal or the inherited bind with this layout's id, falling back
 * to the default binding component.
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
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class ATextItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final SimpleDraweeView portraitView;

  /**
   * Holds the binding of the included label_layout rather than a view.
   */
  @NonNull
  public final LabelLayoutBinding labelLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView replyTv;

  @Bindable
  public DataInfo mInfo;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the
   * resolved views are stored once and never reassigned.
   */
  public ATextItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, MaterialButton followBtn, SimpleDraweeView portraitView,
      LabelLayoutBinding labelLayout, TextView timeTv, SimpleDraweeView imageView,
      TextView userNameTv, TextView likeTv, TextView replyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.followBtn = followBtn;
    this.portraitView = portraitView;
    this.labelLayout = labelLayout;
    this.timeTv = timeTv;
    this.imageView = imageView;
    this.userNameTv = userNameTv;
    this.likeTv = likeTv;
    this.replyTv = replyTv;
  }

  public abstract void setInfo(@Nullable DataInfo info);

  /**
   * Returns whatever setInfo last stored, or null if it was never called.
   */
  @Nullable
  public DataInfo getInfo() {
    return mInfo;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ATextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters and, when attachToRoot is true, also receives the inflated
   * view as a child.
   */
  @NonNull
  public static ATextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ATextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates a_text_item_layout and returns its binding typed as this class.
    return ViewDataBinding.<ATextItemLayoutBinding>inflateInternal(inflater, R.layout.a_text_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ATextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ATextItemLayoutBinding>inflateInternal(inflater, R.layout.a_text_item_layout, null, false, component);
  }

  /**
   * Creates a binding over a view already inflated from a_text_item_layout.
   */
  public static ATextItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ATextItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding for this layout id, and the result is cast to this
    // type.
    return (ATextItemLayoutBinding)bind(component, view, R.layout.a_text_item_layout);
  }
}
