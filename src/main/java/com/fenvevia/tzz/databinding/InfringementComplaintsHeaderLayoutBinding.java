/*
 * Wraps the complaint header layout's text input, divider view and title, under a ConstraintLayout
 * root. Both inflate overloads hand the new view to bind. bind resolves the three children by id
 * once and throws on the first one it cannot find. After that, callers use the final fields and
 * nothing is looked up again.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class InfringementComplaintsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private InfringementComplaintsHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentEt, @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfringementComplaintsHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfringementComplaintsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the attach decision stays here. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.infringement_complaints_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfringementComplaintsHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The checks run in the order content_et, line, title. If content_et is found but line is not,
    // the error names line and title is never looked up.
    missingId: {
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even when all
      // three children exist.
      return new InfringementComplaintsHeaderLayoutBinding((ConstraintLayout) rootView, contentEt,
          line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
