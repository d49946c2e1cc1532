/*
 * Binds the introduction-editing screen, made of an EditText, a TextView and an included title
 * bar, from activity_editor_introduction. inflate inflates detached, attaches to the parent only
 * on request and passes the root to bind. bind finds the three views by id in order and throws,
 * naming the first one missing.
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

public final class ActivityEditorIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editorIntroduction;

  @NonNull
  public final TextView editorIntroductionTv;

  /**
   * Built from the view with id title, which differs from the field name.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  private ActivityEditorIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editorIntroduction, @NonNull TextView editorIntroductionTv,
      @NonNull TitleLayout2Binding titleLayout) {
    this.rootView = rootView;
    this.editorIntroduction = editorIntroduction;
    this.editorIntroductionTv = editorIntroductionTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root. A true attachToParent needs
    // a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_editor_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if editor_introduction is present but editor_introduction_tv is not, the block
    // exits with id = R.id.editor_introduction_tv, and title is never searched.
    missingId: {
      id = R.id.editor_introduction;
      EditText editorIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (editorIntroduction == null) {
        break missingId;
      }

      id = R.id.editor_introduction_tv;
      TextView editorIntroductionTv = ViewBindings.findChildViewById(rootView, id);
      if (editorIntroductionTv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped by calling TitleLayout2Binding.bind on it.
      TitleLayout2Binding binding_title = TitleLayout2Binding.bind(title);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityEditorIntroductionBinding((ConstraintLayout) rootView, editorIntroduction,
          editorIntroductionTv, binding_title);
    }
    // The message uses the resource name of the id saved at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
