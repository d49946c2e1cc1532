/*
 * Binds the release popup layout, a ConstraintLayout root holding a close image, one editable link
 * field and three text views, either by inflating it and then binding or by binding an existing
 * root; bind throws NullPointerException naming the first required child it cannot find.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ReleasePopupLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout only after all five children are found, so
   * a root of another type fails with ClassCastException instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView laterText;

  /**
   * The only EditText among the bound children; the others are read-only text views or an image.
   */
  @NonNull
  public final EditText linkEdit;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleLinkText;

  private ReleasePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView laterText, @NonNull EditText linkEdit,
      @NonNull TextView sureText, @NonNull TextView titleLinkText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.laterText = laterText;
    this.linkEdit = linkEdit;
    this.sureText = sureText;
    this.titleLinkText = titleLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleasePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only
    // supplies layout params here and must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.release_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleasePopupLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close_iv;
      // Lookups run in the order close_iv, later_tv, link_et, sure_tv, title_link_tv; if link_et
      // and sure_tv are both absent, the search stops at link_et and the message names it.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.later_tv;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.link_et;
      EditText linkEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkEdit == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.title_link_tv;
      TextView titleLinkText = ViewBindings.findChildViewById(rootView, id);
      if (titleLinkText == null) {
        break missingId;
      }

      return new ReleasePopupLayoutBinding((ConstraintLayout) rootView, closeImage, laterText,
          linkEdit, sureText, titleLinkText);
    }
    // getResourceName turns the numeric id of the missing child into its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
