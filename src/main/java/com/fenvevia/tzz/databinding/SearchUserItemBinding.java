/*
 * Declares the search user item binding, holding a SimpleDraweeView, four text views and the bound
 * SearchUserInfo, with inflate and bind factories that pass either the default binding component
 * or a given one to ViewDataBinding for layout search_user_item, while setItem is left to
 * subclasses.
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
import com.fenvevia.tzz.bean.SearchUserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SearchUserItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Read by getItem; stays null until a subclass's setItem stores a value.
   */
  @Bindable
  public SearchUserInfo mItem;

  /**
   * Views arrive by position as firstText, secondText, avatarView, thirdText, fourthText, so a
   * subclass must pass them in exactly that order.
   */
  public SearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, SimpleDraweeView avatarView, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.avatarView = avatarView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setItem(@Nullable SearchUserInfo item);

  @Nullable
  public SearchUserInfo getItem() {
    return mItem;
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, as do the other overloads without a component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_user_item and binds it in one step, typed by the explicit
    // type argument.
    return ViewDataBinding.<SearchUserItemBinding>inflateInternal(inflater, R.layout.search_user_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchUserItemBinding>inflateInternal(inflater, R.layout.search_user_item, null, false, component);
  }

  public static SearchUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from search_user_item, since bind is given
    // that layout id.
    return (SearchUserItemBinding)bind(component, view, R.layout.search_user_item);
  }
}
