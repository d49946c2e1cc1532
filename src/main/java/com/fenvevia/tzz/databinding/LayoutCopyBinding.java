/*
 * Wraps the copy layout and gives typed access to its root and its single text view. inflate
 * inflates without attaching, optionally adds the view to the parent, then calls bind. bind finds
 * copy_txt by id and throws if it is absent.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class LayoutCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView copyText;

  private LayoutCopyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView copyText) {
    this.rootLayout = rootLayout;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params. The explicit addView below
    // attaches the view when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding copy_txt, so the exception below names that view.
    missingId: {
      id = R.id.copy_txt;
      AppCompatTextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type fails here.
      return new LayoutCopyBinding((ConstraintLayout) rootView, copyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
