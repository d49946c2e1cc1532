/*
 * Binds the exit_editor_wallpaper_dialog layout, a ConstraintLayout root holding four required
 * TextViews. Both inflate overloads delegate to bind. bind looks the four views up in a fixed
 * order and gives up at the first one missing. It then throws an exception that names that view's
 * resource id.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ExitEditorWallpaperDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exitTv;

  /**
   * Field name and layout id differ: this view is found under the id no_exit.
   */
  @NonNull
  public final TextView noExitTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  private ExitEditorWallpaperDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exitTv, @NonNull TextView noExitTv, @NonNull TextView tv,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.exitTv = exitTv;
    this.noExitTv = noExitTv;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitEditorWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitEditorWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the inflated view as the root passed
    // to bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.exit_editor_wallpaper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitEditorWallpaperDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Order matters only for error reporting: exit_tv, no_exit, tv, tv1. The first null result
      // stops the block and leaves id pointing at that view.
      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.no_exit;
      TextView noExitTv = ViewBindings.findChildViewById(rootView, id);
      if (noExitTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // All four children were found at this point; only the root cast can still fail, if the
      // layout root is not a ConstraintLayout.
      return new ExitEditorWallpaperDialogBinding((ConstraintLayout) rootView, exitTv, noExitTv, tv,
          tv1);
    }
    // Runs only after a break from the labelled block, so the message always names the single id
    // that failed, never all missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
