/*
 * Binds the save image popup layout, a ConstraintLayout root with five text views, either by
 * inflating it and binding or by binding an existing root; bind stops at the first child it cannot
 * find and throws NullPointerException with that child's resource name.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class SaveAiImgPopLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout only after all five children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field here matches an id ending in _tv except this one, which is bound from by_integral.
   */
  @NonNull
  public final TextView byIntegralText;

  @NonNull
  public final TextView freeDownloadText;

  @NonNull
  public final TextView hdOriginalImageText;

  @NonNull
  public final TextView ordinaryPictureText;

  @NonNull
  public final TextView titleText;

  private SaveAiImgPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView byIntegralText, @NonNull TextView freeDownloadText,
      @NonNull TextView hdOriginalImageText, @NonNull TextView ordinaryPictureText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.byIntegralText = byIntegralText;
    this.freeDownloadText = freeDownloadText;
    this.hdOriginalImageText = hdOriginalImageText;
    this.ordinaryPictureText = ordinaryPictureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveAiImgPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveAiImgPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what gets bound; parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.save_ai_img_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveAiImgPopLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.by_integral;
      // Order is by_integral, free_download_tv, hd_original_image_tv, ordinary_picture_tv,
      // title_tv; if only title_tv is missing, the four earlier lookups succeed and the message
      // names title_tv.
      TextView byIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (byIntegralText == null) {
        break missingId;
      }

      id = R.id.free_download_tv;
      TextView freeDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (freeDownloadText == null) {
        break missingId;
      }

      id = R.id.hd_original_image_tv;
      TextView hdOriginalImageText = ViewBindings.findChildViewById(rootView, id);
      if (hdOriginalImageText == null) {
        break missingId;
      }

      id = R.id.ordinary_picture_tv;
      TextView ordinaryPictureText = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryPictureText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SaveAiImgPopLayoutBinding((ConstraintLayout) rootView, byIntegralText,
          freeDownloadText, hdOriginalImageText, ordinaryPictureText, titleText);
    }
    // getResourceName turns the id left in id by the failed lookup into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
