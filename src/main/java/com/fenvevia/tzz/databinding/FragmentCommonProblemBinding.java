/*
 * Gives typed access to the fragment_common_problem layout: two EditText inputs, a recycler list
 * and a submit control typed only as View, under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks up contact_input, content_input, recycler_view and submit_button
 * in that order and throws a NullPointerException naming the first one missing. Only bind calls
 * the private constructor, so every field is set.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for fragment_common_problem.
 */
public final class FragmentCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain View, so any widget type under submit_button satisfies the lookup.
   */
  @NonNull
  public final View submitButton;

  private FragmentCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactInput, @NonNull EditText contentInput,
      @NonNull RecyclerView recyclerView, @NonNull View submitButton) {
    this.rootView = rootView;
    this.contactInput = contactInput;
    this.contentInput = contentInput;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonProblemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves the missing id behind.
    int id;
    missingId: {
      id = R.id.contact_input;
      // Assigned as an EditText; a view of another type under contact_input throws
      // ClassCastException.
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout.
      return new FragmentCommonProblemBinding((LinearLayout) rootView, contactInput, contentInput,
          recyclerView, submitButton);
    }
    // For example, with both inputs present but recycler_view absent, id is R.id.recycler_view and
    // submit_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
