/*
 * Gives typed access to the activity_user_agreement layout: a LinearLayout root holding one
 * WebView. inflate creates the tree and passes it to bind. bind fails with a NullPointerException
 * naming the id if that WebView is absent.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for activity_user_agreement.
 */
public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView userAgreementWv;

  /**
   * Private; bind calls it only once the WebView has been found.
   */
  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull WebView userAgreementWv) {
    this.rootView = rootView;
    this.userAgreementWv = userAgreementWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes the return reachable only when the lookup succeeds; a break skips to
    // the error path below.
    missingId: {
      id = R.id.user_agreement_wv;
      // The found view is assigned to a WebView; a view of another type under this id fails with
      // ClassCastException.
      WebView userAgreementWv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementWv == null) {
        break missingId;
      }

      return new ActivityUserAgreementBinding((LinearLayout) rootView, userAgreementWv);
    }
    // The id still holds R.id.user_agreement_wv, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
