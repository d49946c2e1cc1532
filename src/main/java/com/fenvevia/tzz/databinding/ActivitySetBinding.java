/*
 * Binds the settings screen: a logout control, an included title bar and six views tv1 to tv6, all
 * under a LinearLayout root. bind checks the eight ids in order, wraps title_include in a
 * TitleLayout2Binding as soon as it is found, and throws a NullPointerException naming the first
 * id that is absent. inflate builds the view tree without attaching and then leaves the lookups to
 * bind.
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
 * Binding for activity_set.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View logoutTv;

  /**
   * Holds the nested binding built from title_include, not the raw included view.
   */
  @NonNull
  public final TitleLayout2Binding titleInclude;

  @NonNull
  public final View tv1;

  @NonNull
  public final View tv2;

  @NonNull
  public final View tv3;

  @NonNull
  public final View tv4;

  @NonNull
  public final View tv5;

  @NonNull
  public final View tv6;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull View logoutTv,
      @NonNull TitleLayout2Binding titleInclude, @NonNull View tv1, @NonNull View tv2,
      @NonNull View tv3, @NonNull View tv4, @NonNull View tv5, @NonNull View tv6) {
    this.rootView = rootView;
    this.logoutTv = logoutTv;
    this.titleInclude = titleInclude;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.logout_tv;
      View logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Bound right after its lookup, so this nested bind has already run when a later id turns
      // out to be missing.
      TitleLayout2Binding binding_titleInclude = TitleLayout2Binding.bind(titleInclude);

      id = R.id.tv1;
      View tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      View tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      View tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      View tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      View tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      View tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the argument order must match the private
      // constructor's parameters.
      return new ActivitySetBinding((LinearLayout) rootView, logoutTv, binding_titleInclude, tv1,
          tv2, tv3, tv4, tv5, tv6);
    }
    // Reached only by a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
