/*
 * Declares the views and the bindable UserInfo of the user home screen. The concrete binding fills
 * the views in through the constructor and updates the user through setUserInfo. The static
 * inflate and bind methods all lead to ViewDataBinding's inflateInternal or bind with the
 * user_home_activity layout, and the short forms supply DataBindingUtil's default component. The
 * header section is kept as a nested UserHomeHeaderLayoutBinding rather than as single views.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.UserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class UserHomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The included header layout, held as its own binding so its views and its UserInfo are reached
   * through it.
   */
  @NonNull
  public final UserHomeHeaderLayoutBinding headerBinding;

  @NonNull
  public final View line1;

  @NonNull
  public final ViewPager2 mineViewPager;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Written by setUserInfo in UserHomeActivityBindingImpl and read by getUserInfo; it is null
   * until set.
   */
  @Bindable
  public UserInfo mUserInfo;

  /**
   * Arguments arrive in a fixed order that differs from the field order; for example,
   * collapsingToolbar comes last. They are assigned by position, so a caller must pass them in
   * exactly this sequence. _localFieldCount goes to the base class, and
   * UserHomeActivityBindingImpl passes 1.
   */
  public UserHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UserHomeHeaderLayoutBinding headerBinding, View line1,
      ViewPager2 mineViewPager, ImageView moreIv, ImageView returnIv, TabLayout tab,
      TextView userName, RelativeLayout toolbar, CollapsingToolbarLayout collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    this.line1 = line1;
    this.mineViewPager = mineViewPager;
    this.moreIv = moreIv;
    this.returnIv = returnIv;
    this.tab = tab;
    this.userName = userName;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete binding can mark its user bit dirty and schedule a rebind along
   * with storing the value.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static UserHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The two deprecated overloads let a caller pass its own binding component; the other inflate
    // overloads pass the default one.
    return ViewDataBinding.<UserHomeActivityBinding>inflateInternal(inflater, R.layout.user_home_activity, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static UserHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHomeActivityBinding>inflateInternal(inflater, R.layout.user_home_activity, null, false, component);
  }

  public static UserHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by naming the same layout, so view must come from
    // user_home_activity for the cast to hold.
    return (UserHomeActivityBinding)bind(component, view, R.layout.user_home_activity);
  }
}
