/*
 * Declares a header binding over layout message_header. It holds fifteen views (five constraint
 * layouts, five image views, four text views and one MaterialButton) and a bindable
 * MessagePreviewInfo variable whose setter a concrete subclass supplies. The static inflate and
 * bind overloads mirror those of the fans row binding: those without a component pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.message_header.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.MessagePreviewInfo;
import com.google.android.material.button.MaterialButton;

public abstract class MessageHeaderBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setMessagePreviewInfo and returned unchanged by
   * getMessagePreviewInfo.
   */
  @Bindable
  public MessagePreviewInfo mMessagePreviewInfo;

  /**
   * The view fields are final and marked non-null, so the caller must supply all fifteen views at
   * construction, and each view reference stays fixed for the life of the binding.
   */
  public MessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView nameText,
      ConstraintLayout headerLayout, ImageView iconImage, TextView titleText,
      MaterialButton actionButton, ConstraintLayout itemLayout, ImageView badgeImage,
      TextView subtitleText, ConstraintLayout contentLayout, ImageView arrowImage,
      ConstraintLayout footerLayout, ImageView closeImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.itemLayout = itemLayout;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.closeImage = closeImage;
    this.countText = countText;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  /**
   * Abstract: the concrete binding decides how a new preview is stored and pushed to the views.
   */
  public abstract void setMessagePreviewInfo(@Nullable MessagePreviewInfo messagePreviewInfo);

  @Nullable
  public MessagePreviewInfo getMessagePreviewInfo() {
    return mMessagePreviewInfo;
  }

  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, which inflates with no parent and without
    // attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates message_header and binds the result. attachToRoot has its usual
    // LayoutInflater meaning, and root may be null when not attaching.
    return ViewDataBinding.<MessageHeaderBinding>inflateInternal(inflater, R.layout.message_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageHeaderBinding>inflateInternal(inflater, R.layout.message_header, null, false, component);
  }

  public static MessageHeaderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the cast in the overload below assumes the view came
    // from message_header.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageHeaderBinding)bind(component, view, R.layout.message_header);
  }
}
