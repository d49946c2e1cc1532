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

/**
 * A view binding class for the layout file {@code share_pop_layout.xml}.
 */
public final class SharePopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view corresponding to the {@code delete_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView deleteText;

  /**
   * The view corresponding to the {@code qq_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView qqText;

  /**
   * The view corresponding to the {@code report_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView reportText;

  /**
   * The view corresponding to the {@code save_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView saveText;

  /**
   * The view corresponding to the {@code title} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The view corresponding to the {@code wx_circle_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView wxCircleText;

  /**
   * The view corresponding to the {@code wx_tv} view ID in the
   * layout file.
   */
  @NonNull
  public final TextView wxText;

  /**
   * Seven TextViews of one type arrive in a fixed order. Swapping two arguments still compiles but
   * binds the wrong views.
   */
  private SharePopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView qqText, @NonNull TextView reportText, @NonNull TextView saveText,
      @NonNull TextView titleText, @NonNull TextView wxCircleText, @NonNull TextView wxText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.qqText = qqText;
    this.reportText = reportText;
    this.saveText = saveText;
    this.titleText = titleText;
    this.wxCircleText = wxCircleText;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the returned root is always share_pop_layout's
    // own root.
    View root = inflater.inflate(R.layout.share_pop_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All seven views are required. The first id that is not found stops the lookup, and the
    // exception names that id.
    missingId: {
      id = R.id.delete_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.qq_tv;
      TextView qqText = ViewBindings.findChildViewById(rootView, id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // titleText is looked up by the id title, not title_tv as in title_layout2.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wx_circle_tv;
      TextView wxCircleText = ViewBindings.findChildViewById(rootView, id);
      if (wxCircleText == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxText = ViewBindings.findChildViewById(rootView, id);
      if (wxText == null) {
        break missingId;
      }

      // The argument order follows the constructor: delete, qq, report, save, title, wx_circle,
      // wx.
      return new SharePopLayoutBinding((ConstraintLayout) rootView, deleteText, qqText, reportText,
          saveText, titleText, wxCircleText, wxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the numeric id to its resource name so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
