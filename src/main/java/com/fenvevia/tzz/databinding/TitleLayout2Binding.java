package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * A view binding class for the layout file {@code title_layout2.xml}.
 */
public final class TitleLayout2Binding implements ViewBinding {
  /**
   * The root is the ConstraintLayout that bind receives, after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view corresponding to the {@code left_image} view ID in the
   * layout file.
   */
  @NonNull
  public final ImageView leftImage;

  /**
   * The view corresponding to the {@code line_view} view ID in the
   * layout file.
   */
  @NonNull
  public final View lineView;

  /**
   * The view corresponding to the {@code right_img} view ID in the
   * layout file.
   */
  @NonNull
  public final ImageView rightImage;

  /**
   * The view corresponding to the {@code right_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView rightText;

  /**
   * The view corresponding to the {@code title_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView titleText;

  /**
   * lineView is typed as a plain View, so any view type with the line_view id is accepted.
   */
  private TitleLayout2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull View lineView, @NonNull ImageView rightImage, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.lineView = lineView;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.title_layout2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayout2Binding bind(@NonNull View rootView) {
    int id;
    // Five views are required, and they are checked in constructor order. The first missing id
    // stops the lookup and is named in the exception.
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // right_img becomes rightImage, right_tv becomes rightText and title_tv becomes titleText,
      // by argument position. Reordering these arguments swaps the views without any compile
      // error.
      return new TitleLayout2Binding((ConstraintLayout) rootView, leftImage, lineView, rightImg,
          rightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Any later missing ids surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
