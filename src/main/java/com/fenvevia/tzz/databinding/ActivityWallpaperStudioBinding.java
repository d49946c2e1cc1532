/*
 * Holds typed references to the views of the activity_wallpaper_studio layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called on a tree inflated elsewhere. It finds every required child by id, wraps the
 * three included sub-layouts in their own binding objects, and builds the instance. The private
 * constructor sets every field once, so any instance that exists has all of its views.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityWallpaperStudioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView backgroundFragment;

  /**
   * Holds a nested binding rather than the included View, so views inside that include are reached
   * through this object's own fields.
   */
  @NonNull
  public final WallpaperEditLayoutBinding editInclude;

  @NonNull
  public final FragmentContainerView modelFragment;

  @NonNull
  public final PreviewWallpaperLayoutBinding previewInclude;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView timeIv;

  /**
   * Its bind casts the included root to ConstraintLayout and requires tab_layout and view_page2
   * inside it.
   */
  @NonNull
  public final ChangeTxtStyleViewBinding txtStyleInclude;

  private ActivityWallpaperStudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView backgroundFragment,
      @NonNull WallpaperEditLayoutBinding editInclude,
      @NonNull FragmentContainerView modelFragment,
      @NonNull PreviewWallpaperLayoutBinding previewInclude, @NonNull ImageView previewIv,
      @NonNull ImageView returnIv, @NonNull TextView saveTv, @NonNull ImageView timeIv,
      @NonNull ChangeTxtStyleViewBinding txtStyleInclude) {
    this.rootView = rootView;
    this.backgroundFragment = backgroundFragment;
    this.editInclude = editInclude;
    this.modelFragment = modelFragment;
    this.previewInclude = previewInclude;
    this.previewIv = previewIv;
    this.returnIv = returnIv;
    this.saveTv = saveTv;
    this.timeIv = timeIv;
    this.txtStyleInclude = txtStyleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_wallpaper_studio, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperStudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in a fixed order, so when several views are missing only the first is reported;
    // with both save_tv and time_iv absent, the message names save_tv.
    missingId: {
      id = R.id.background_fragment;
      FragmentContainerView backgroundFragment = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFragment == null) {
        break missingId;
      }

      id = R.id.edit_include;
      View editInclude = ViewBindings.findChildViewById(rootView, id);
      if (editInclude == null) {
        break missingId;
      }
      // Binding the include right after finding it means a view missing inside that sub-layout
      // throws from the nested bind before later top-level ids are checked.
      WallpaperEditLayoutBinding binding_editInclude = WallpaperEditLayoutBinding.bind(editInclude);

      id = R.id.model_fragment;
      FragmentContainerView modelFragment = ViewBindings.findChildViewById(rootView, id);
      if (modelFragment == null) {
        break missingId;
      }

      id = R.id.preview_include;
      View previewInclude = ViewBindings.findChildViewById(rootView, id);
      if (previewInclude == null) {
        break missingId;
      }
      PreviewWallpaperLayoutBinding binding_previewInclude = PreviewWallpaperLayoutBinding.bind(previewInclude);

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.return_iv;
      ImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.time_iv;
      ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.txt_style_include;
      View txtStyleInclude = ViewBindings.findChildViewById(rootView, id);
      if (txtStyleInclude == null) {
        break missingId;
      }
      ChangeTxtStyleViewBinding binding_txtStyleInclude = ChangeTxtStyleViewBinding.bind(txtStyleInclude);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityWallpaperStudioBinding((ConstraintLayout) rootView, backgroundFragment,
          binding_editInclude, modelFragment, binding_previewInclude, previewIv, returnIv, saveTv,
          timeIv, binding_txtStyleInclude);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
