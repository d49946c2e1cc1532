/*
 * Abstract data-binding base for a system-message list item. It exposes the title, time and
 * content text views and a bindable MessageSysInfo. Its static inflate and bind helpers resolve
 * layout message_system_item through ViewDataBinding, and a subclass supplies setSysInfo, which
 * writes the value.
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
import com.fenvevia.tzz.bean.MessageSysInfo;

public abstract class MessageSystemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value passed to setSysInfo; it may be null, and getSysInfo returns it
   * unchanged.
   */
  @Bindable
  public MessageSysInfo mSysInfo;

  public MessageSystemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public abstract void setSysInfo(@Nullable MessageSysInfo sysInfo);

  @Nullable
  public MessageSysInfo getSysInfo() {
    return mSysInfo;
  }

  /**
   * Uses the default binding component; the result is not attached to any parent.
   */
  @NonNull
  public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads end here or in the next overload. attachToRoot decides whether
   * the inflated view joins root.
   */
  @NonNull
  @Deprecated
  public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageSystemItemBinding>inflateInternal(inflater, R.layout.message_system_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageSystemItemBinding>inflateInternal(inflater, R.layout.message_system_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from message_system_item, using the default component,
   * and casts the result to this type.
   */
  public static MessageSystemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSystemItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageSystemItemBinding)bind(component, view, R.layout.message_system_item);
  }
}
