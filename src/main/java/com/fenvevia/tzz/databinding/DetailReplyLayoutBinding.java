/*
 * Abstract binding for a reply row. It keeps four view references, for content, portrait, time and
 * name, and the bound CommentInfo.Reply. Its static factories inflate or bind against
 * detail_reply_layout and leave setReply to the concrete subclass.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.CommentInfo;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract base class
 */
public abstract class DetailReplyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final SimpleDraweeView portraitImg;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Holds the reply last passed to setReply. It may be null.
   */
  @Bindable
  public CommentInfo.Reply mReply;

  /**
   * The view arguments must come in the subclass's slot order, because each one is stored once in
   * a final field.
   */
  public DetailReplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentText, SimpleDraweeView portraitImg, AppCompatTextView timeText,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.portraitImg = portraitImg;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  /**
   * Implemented by the subclass, which stores the reply and requests a rebind.
   */
  public abstract void setReply(@Nullable CommentInfo.Reply reply);

  @Nullable
  public CommentInfo.Reply getReply() {
    return mReply;
  }

  @NonNull
  public static DetailReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads that take a parent end here; root is needed only when the view should
    // be attached or take its layout params.
    return ViewDataBinding.<DetailReplyLayoutBinding>inflateInternal(inflater, R.layout.detail_reply_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DetailReplyLayoutBinding>inflateInternal(inflater, R.layout.detail_reply_layout, null, false, component);
  }

  public static DetailReplyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailReplyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from detail_reply_layout.
    return (DetailReplyLayoutBinding)bind(component, view, R.layout.detail_reply_layout);
  }
}
