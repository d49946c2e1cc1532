/*
 * Abstract data-binding class for the fragment_mine layout. It holds 22 view references and a
 * bindable UserInfo variable. FragmentMineBindingImpl supplies setUserInfo and the step that
 * writes the UserInfo text into the views. Every inflate and bind entry point resolves to
 * ViewDataBinding with a binding component, which is the default from DataBindingUtil unless one
 * is passed in, and the result is cast to this type.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cardBg;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView fansLabel;

  @NonNull
  public final View fansView;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView followLabel;

  @NonNull
  public final View followView;

  @NonNull
  public final View goHomeView;

  @NonNull
  public final TextView integralLabel;

  @NonNull
  public final TextView praisedCount;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final AppCompatTextView moreServiceTv1;

  @NonNull
  public final AppCompatTextView myLikeTv;

  @NonNull
  public final AppCompatTextView myReleaseTv;

  @NonNull
  public final TextView praisedLabel;

  @NonNull
  public final View praisedView;

  @NonNull
  public final ImageView setIcon;

  @NonNull
  public final ConstraintLayout userActionLayout;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SimpleDraweeView userPortrait;

  @NonNull
  public final TextView trackNum;

  @Bindable
  public UserInfo mUserInfo;

  /**
   * The arguments are positional, and their order does not follow the field declarations:
   * praisedCount comes before integralLabel, and userName and trackNum come before praisedLabel. A
   * subclass must therefore pass the views in exactly this order.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView cardBg, TextView fansCount, TextView fansLabel, View fansView,
      TextView followCount, TextView followLabel, View followView, View goHomeView,
      TextView praisedCount, TextView integralLabel, ImageView messageIcon,
      AppCompatTextView moreServiceTv1, AppCompatTextView myLikeTv, AppCompatTextView myReleaseTv,
      TextView userName, TextView trackNum, TextView praisedLabel, View praisedView,
      ImageView setIcon, ConstraintLayout userActionLayout, TextView userIdText,
      SimpleDraweeView userPortrait) {
    // _localFieldCount is the number of observed fields the base class tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.fansCount = fansCount;
    this.fansLabel = fansLabel;
    this.fansView = fansView;
    this.followCount = followCount;
    this.followLabel = followLabel;
    this.followView = followView;
    this.goHomeView = goHomeView;
    this.praisedCount = praisedCount;
    this.integralLabel = integralLabel;
    this.messageIcon = messageIcon;
    this.moreServiceTv1 = moreServiceTv1;
    this.myLikeTv = myLikeTv;
    this.myReleaseTv = myReleaseTv;
    this.userName = userName;
    this.trackNum = trackNum;
    this.praisedLabel = praisedLabel;
    this.praisedView = praisedView;
    this.setIcon = setIcon;
    this.userActionLayout = userActionLayout;
    this.userIdText = userIdText;
    this.userPortrait = userPortrait;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change only when the bindings next execute.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Both convenience forms fill in DataBindingUtil's default component and forward to the
    // overloads that take a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and returns the binding created for it, with the
    // attach flag passed through unchanged.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mine, since the layout id given selects
    // which binding class is built.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
