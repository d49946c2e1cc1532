/*
 * Declares the views and the bindable MessageSysInfo variable of a fans row, and leaves
 * setMessageInfo to the concrete binding. The static inflate and bind methods build an instance
 * from layout message_fans_item. Overloads without a component use DataBindingUtil's default
 * component; the deprecated ones that take a component call ViewDataBinding directly.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MessageFansItemBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setMessageInfo; getMessageInfo returns it and the concrete
   * binding's executeBindings reads it.
   */
  @Bindable
  public MessageSysInfo mMessageInfo;

  /**
   * The local field count is passed through to ViewDataBinding, and the four views are kept as
   * given in final fields.
   */
  public MessageFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followButton, TextView nameText, SimpleDraweeView portraitView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.nameText = nameText;
    this.portraitView = portraitView;
    this.titleText = titleText;
  }

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SimpleDraweeView portraitView;

  @NonNull
  public final TextView titleText;

  public abstract void setMessageInfo(@Nullable MessageSysInfo messageInfo);

  @Nullable
  public MessageSysInfo getMessageInfo() {
    return mMessageInfo;
  }

  @NonNull
  public static MessageFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<MessageFansItemBinding>inflateInternal(inflater, R.layout.message_fans_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<MessageFansItemBinding>inflateInternal(inflater, R.layout.message_fans_item, null, false, component);
  }

  public static MessageFansItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFansItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // message_fans_item.
    return (MessageFansItemBinding)bind(component, view, R.layout.message_fans_item);
  }
}
