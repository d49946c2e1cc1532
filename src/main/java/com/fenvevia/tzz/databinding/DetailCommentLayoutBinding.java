/*
 * Declares the data-binding contract for detail_comment_layout: one comment row with a portrait
 * image, user name, time and content text views, and a RecyclerView for replies. A generated
 * subclass chosen by layout id does the binding. This class holds the view references and the
 * bindable CommentInfo, and sends every inflate overload to ViewDataBinding.inflateInternal and
 * every bind overload to the library bind, using the default component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.CommentInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DetailCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final SimpleDraweeView portrait;

  @NonNull
  public final AppCompatTextView addTime;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final RecyclerView replyList;

  /**
   * Last CommentInfo passed to setCommentInfo; the subclass copies its content, add time and user
   * name into the three text views on the next binding pass.
   */
  @Bindable
  public CommentInfo mCommentInfo;

  /**
   * The view arguments come from the subclass's mapped array in layout order and are not checked
   * for null here.
   */
  public DetailCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, SimpleDraweeView portrait, AppCompatTextView addTime,
      AppCompatTextView userName, RecyclerView replyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.portrait = portrait;
    this.addTime = addTime;
    this.userName = userName;
    this.replyList = replyList;
  }

  /**
   * Implementations store the value and request a rebind; a null comment leaves the three text
   * views empty.
   */
  public abstract void setCommentInfo(@Nullable CommentInfo commentInfo);

  @Nullable
  public CommentInfo getCommentInfo() {
    return mCommentInfo;
  }

  @NonNull
  public static DetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whichever generated binding the library maps to this layout id, cast to this type.
    return ViewDataBinding.<DetailCommentLayoutBinding>inflateInternal(inflater, R.layout.detail_comment_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailCommentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DetailCommentLayoutBinding>inflateInternal(inflater, R.layout.detail_comment_layout, null, false, component);
  }

  public static DetailCommentLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a detail_comment_layout tree for the library to build this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailCommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DetailCommentLayoutBinding)bind(component, view, R.layout.detail_comment_layout);
  }
}
