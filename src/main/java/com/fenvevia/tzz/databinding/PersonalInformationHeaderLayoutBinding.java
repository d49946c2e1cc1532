/*
 * Binds the personal information header layout: two text views and a SimpleDraweeView portrait
 * under a ConstraintLayout root. inflate inflates the layout detached, adds it to parent if asked,
 * and passes it to bind. bind requires all three children and reports the first one that is
 * absent.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class PersonalInformationHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informationProgressTv;

  @NonNull
  public final SimpleDraweeView portraitSdv;

  @NonNull
  public final TextView progressTv;

  private PersonalInformationHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informationProgressTv, @NonNull SimpleDraweeView portraitSdv,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.informationProgressTv = informationProgressTv;
    this.portraitSdv = portraitSdv;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInformationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.personal_information_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInformationHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Looks up information_progress, portrait_sdv and progress_tv in that order. id is updated
    // before each lookup, so if only progress_tv is absent the message names progress_tv.
    missingId: {
      id = R.id.information_progress;
      TextView informationProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (informationProgressTv == null) {
        break missingId;
      }

      id = R.id.portrait_sdv;
      // The generic lookup result is assigned to a SimpleDraweeView, so a view of another type
      // under this id throws ClassCastException here.
      SimpleDraweeView portraitSdv = ViewBindings.findChildViewById(rootView, id);
      if (portraitSdv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PersonalInformationHeaderLayoutBinding((ConstraintLayout) rootView,
          informationProgressTv, portraitSdv, progressTv);
    }
    // Resolves the id still held from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
