/*
 * Declares the header section of the user home screen: fifteen views covering avatar, cover, name,
 * counts, profile fields and a follow button, plus a bindable UserInfo. Being abstract, the class
 * leaves setUserInfo to a concrete subclass, which also supplies the views through the
 * constructor. UserHomeActivityBindingImpl calls that setter on each of its passes whose flags
 * include the user or invalidate bit, so the header shows the same user as the screen. The static
 * inflate and bind methods go through ViewDataBinding with the user_home_header_layout layout.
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
import com.fenvevia.tzz.bean.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class UserHomeHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageText;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  /**
   * Written through setUserInfo and read by getUserInfo; it is null until set.
   */
  @Bindable
  public UserInfo mUserInfo;

  /**
   * Parameter order differs from field order; for example, followButton is third and genderIcon
   * last. Arguments are matched by position and many share the TextView type, so a misordered call
   * still compiles but binds the wrong views.
   */
  public UserHomeHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageText, TextView bioText, MaterialButton followButton, TextView cityText,
      TextView followCountText, TextView fansCountText, TextView idText, TextView levelText,
      TextView likeCountText, SimpleDraweeView avatarView, TextView titleText,
      SimpleDraweeView coverView, TextView subtitleText, TextView nameText, ImageView genderIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageText = ageText;
    this.avatarView = avatarView;
    this.bioText = bioText;
    this.cityText = cityText;
    this.coverView = coverView;
    this.followButton = followButton;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.genderIcon = genderIcon;
    this.idText = idText;
    this.levelText = levelText;
    this.likeCountText = likeCountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
  }

  /**
   * Called from UserHomeActivityBindingImpl.executeBindings with the screen's UserInfo, which may
   * be null.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static UserHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component argument lets a caller supply its own binding component; the non-deprecated
    // overloads pass DataBindingUtil's default.
    return ViewDataBinding.<UserHomeHeaderLayoutBinding>inflateInternal(inflater, R.layout.user_home_header_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static UserHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHomeHeaderLayoutBinding>inflateInternal(inflater, R.layout.user_home_header_layout, null, false, component);
  }

  public static UserHomeHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated user_home_header_layout.
    return (UserHomeHeaderLayoutBinding)bind(component, view, R.layout.user_home_header_layout);
  }
}
