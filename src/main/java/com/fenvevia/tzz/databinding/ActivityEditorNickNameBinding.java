/*
 * Binds the nickname-editing screen, made of a clear ImageView, an EditText, a TextView and an
 * included title bar, from activity_editor_nick_name. inflate inflates detached, attaches to the
 * parent only on request and passes the root to bind. bind finds the four views by id in a fixed
 * order and throws, naming the first one missing.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityEditorNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText editorName;

  @NonNull
  public final TextView editorNicknameTv;

  /**
   * Built from the view with id title, which differs from the field name.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  private ActivityEditorNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearText, @NonNull EditText editorName,
      @NonNull TextView editorNicknameTv, @NonNull TitleLayout2Binding titleLayout) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.editorName = editorName;
    this.editorNicknameTv = editorNicknameTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root. A true attachToParent needs
    // a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_editor_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // clear_text is searched first. Example: if it is missing, the block exits at once with id =
    // R.id.clear_text and no other view is looked up.
    missingId: {
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.editor_name;
      EditText editorName = ViewBindings.findChildViewById(rootView, id);
      if (editorName == null) {
        break missingId;
      }

      id = R.id.editor_nickname_tv;
      TextView editorNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (editorNicknameTv == null) {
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
      return new ActivityEditorNickNameBinding((ConstraintLayout) rootView, clearText, editorName,
          editorNicknameTv, binding_title);
    }
    // The message uses the resource name of the id saved at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
