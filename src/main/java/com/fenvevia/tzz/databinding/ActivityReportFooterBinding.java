/*
 * Holds the report footer's LinearLayout root and its single sure_text child; bind fails with a
 * NullPointerException naming sure_text when that child is missing.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for activity_report_footer.
 */
public final class ActivityReportFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sureText;

  private ActivityReportFooterBinding(@NonNull LinearLayout rootView, @NonNull View sureText) {
    this.rootView = rootView;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_report_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sure_text;
      View sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // There is only one lookup, so reaching the throw below means sure_text was absent.
      return new ActivityReportFooterBinding((LinearLayout) rootView, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
