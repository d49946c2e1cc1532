/*
 * Binds the activity_release_gpt layout under a ConstraintLayout root: two text inputs, a label,
 * release and upload texts, two RecyclerViews, a plain view and an included title layout with its
 * own binding. bind checks nine ids in a fixed order and stops at the first missing one, so the
 * exception names only that id even if later views are missing too. inflate adds the root to a
 * parent before bind runs, so a failed lookup can throw after the view is already attached.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityReleaseGptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText keyWordsEt;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView releaseTv;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TitleLayout2Binding titleInclude;

  @NonNull
  public final TextView uploadTv;

  @NonNull
  public final View view;

  private ActivityReleaseGptBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText keyWordsEt, @NonNull TextView labelTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView releaseTv, @NonNull RecyclerView tagRecyclerView,
      @NonNull EditText titleEt, @NonNull TitleLayout2Binding titleInclude,
      @NonNull TextView uploadTv, @NonNull View view) {
    this.rootView = rootView;
    this.keyWordsEt = keyWordsEt;
    this.labelTv = labelTv;
    this.recyclerView = recyclerView;
    this.releaseTv = releaseTv;
    this.tagRecyclerView = tagRecyclerView;
    this.titleEt = titleEt;
    this.titleInclude = titleInclude;
    this.uploadTv = uploadTv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it.
    View root = inflater.inflate(R.layout.activity_release_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseGptBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.key_words_et;
      EditText keyWordsEt = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsEt == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // The two RecyclerView fields come from the distinct ids recycler_view and
      // tag_recycler_view; swapping those ids in the layout would swap which list each field
      // refers to.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.release_tv;
      TextView releaseTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseTv == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the remaining
      // lookups; if a later view is missing, it is discarded along with the throw.
      TitleLayout2Binding binding_titleInclude = TitleLayout2Binding.bind(titleInclude);

      id = R.id.upload_tv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // The last lookup uses the bare id view, and its field has plain View type, so any widget
      // with that id satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, with the nested title
      // binding passed in place of the raw include view.
      return new ActivityReleaseGptBinding((ConstraintLayout) rootView, keyWordsEt, labelTv,
          recyclerView, releaseTv, tagRecyclerView, titleEt, binding_titleInclude, uploadTv, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
