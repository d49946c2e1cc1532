/*
 * Gives typed access to a layout with a root ConstraintLayout, a TabLayout, a ViewPager2, and an
 * included title layout wrapped in TitleLayout2Binding. The tree comes from inflate, which then
 * calls bind, or a caller passes it to bind directly. bind resolves the three views once into
 * final fields. It returns a binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMySaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tab;

  /**
   * Built by TitleLayout2Binding.bind from the found view, so the included title's children come
   * resolved with it.
   */
  @NonNull
  public final TitleLayout2Binding title;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityMySaveBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tab,
      @NonNull TitleLayout2Binding title, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is attached by hand below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_my_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySaveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLayout2Binding binding_title = TitleLayout2Binding.bind(title);

      id = R.id.view_page2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a ConstraintLayout.
      return new ActivityMySaveBinding((ConstraintLayout) rootView, tab, binding_title, viewPage2);
    }
    // Only a break reaches here, leaving id at the failed lookup; a missing tab, for instance, is
    // reported before title or view_page2 is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
