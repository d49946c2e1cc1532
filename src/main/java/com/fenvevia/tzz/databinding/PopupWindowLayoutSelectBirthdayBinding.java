/*
 * Holds the views of the birthday-picker popup layout: its root ConstraintLayout, a cancel
 * TextView, a confirm TextView and a DatePicker. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and constructs the binding only
 * when all three are found. All fields are final, so getRoot and the view fields keep returning
 * the views found at bind time.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class PopupWindowLayoutSelectBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayCancelTv;

  @NonNull
  public final TextView birthdaySureTv;

  @NonNull
  public final DatePicker datePicker;

  private PopupWindowLayoutSelectBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayCancelTv, @NonNull TextView birthdaySureTv,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.birthdayCancelTv = birthdayCancelTv;
    this.birthdaySureTv = birthdaySureTv;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLayoutSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLayoutSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true it is added afterwards
    // with addView, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_window_layout_select_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLayoutSelectBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the first missing id. For
    // example, if only date_picker is absent, id is R.id.date_picker when the exception below is
    // built.
    missingId: {
      id = R.id.birthday_cancel_tv;
      TextView birthdayCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCancelTv == null) {
        break missingId;
      }

      id = R.id.birthday_sure_tv;
      TextView birthdaySureTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySureTv == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopupWindowLayoutSelectBirthdayBinding((ConstraintLayout) rootView,
          birthdayCancelTv, birthdaySureTv, datePicker);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
