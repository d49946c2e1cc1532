/*
 * Abstract data-binding type for follow_and_fans_item: four view references plus one bindable
 * FollowAndFansBean variable. Every inflate and bind overload passes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the two-argument variants use
 * DataBindingUtil.getDefaultComponent. setData is abstract, so storing the bean and scheduling the
 * rebind is left to the concrete subclass.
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
import com.fenvevia.tzz.bean.FollowAndFansBean;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FollowAndFansItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final SimpleDraweeView portraitSdv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Written by the subclass's setData and read when bindings execute. getData returns it as
   * stored, whether or not the views have been updated yet.
   */
  @Bindable
  public FollowAndFansBean mData;

  /**
   * Parameter order (followTv, userNameTv, portraitSdv, introTv) differs from the field
   * declaration order. Callers must pass the views in exactly this sequence.
   */
  public FollowAndFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followTv, TextView userNameTv, SimpleDraweeView portraitSdv, TextView introTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followTv = followTv;
    this.userNameTv = userNameTv;
    this.portraitSdv = portraitSdv;
    this.introTv = introTv;
  }

  /**
   * Implementations are expected to store the bean in mData and schedule a rebind. Null is
   * accepted.
   */
  public abstract void setData(@Nullable FollowAndFansBean data);

  @Nullable
  public FollowAndFansBean getData() {
    return mData;
  }

  @NonNull
  public static FollowAndFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowAndFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowAndFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // follow_and_fans_item; a mismatched registration fails with ClassCastException.
    return (FollowAndFansItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.follow_and_fans_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FollowAndFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FollowAndFansItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.follow_and_fans_item, null, false, component);
  }

  public static FollowAndFansItemBinding bind(@NonNull View root) {
    // Binds an already inflated view using the default component; nothing is inflated here.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowAndFansItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Unlike the inflate overloads this one is not marked NonNull, and the cast depends on the
    // view having been produced from follow_and_fans_item.
    return (FollowAndFansItemBinding) ViewDataBinding.bind(component, root,
        R.layout.follow_and_fans_item);
  }
}
