/*
 * Holds typed references to the image editing screen's views and builds them from the
 * activity_edit_image layout. inflate always inflates detached, adds the root to the parent only
 * when asked, and then hands it to bind. bind looks up twelve required child views by id in a
 * fixed order and wraps the preview_include view in its own binding. If a lookup fails, it stops
 * at that view and throws with the view's resource name; otherwise it builds the binding with the
 * root cast to ConstraintLayout.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ui.photoshop.widget.SubtitlesEditViewContainer;
import com.facebook.drawee.view.GenericDraweeView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bitmapLayout;

  @NonNull
  public final FrameLayout canvasLayout;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final GenericDraweeView image;

  /**
   * Binding for the included preview layout, created from the preview_include view during bind.
   */
  @NonNull
  public final PreviewWallpaperLayoutBinding previewInclude;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SubtitlesEditViewContainer subtitleViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bitmapLayout, @NonNull FrameLayout canvasLayout,
      @NonNull ImageView downloadIv, @NonNull GenericDraweeView image,
      @NonNull PreviewWallpaperLayoutBinding previewInclude, @NonNull ImageView previewIv,
      @NonNull ImageView returnIv, @NonNull View statusBarView,
      @NonNull SubtitlesEditViewContainer subtitleViewContainer, @NonNull TabLayout tabLayout,
      @NonNull View view, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.bitmapLayout = bitmapLayout;
    this.canvasLayout = canvasLayout;
    this.downloadIv = downloadIv;
    this.image = image;
    this.previewInclude = previewInclude;
    this.previewIv = previewIv;
    this.returnIv = returnIv;
    this.statusBarView = statusBarView;
    this.subtitleViewContainer = subtitleViewContainer;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is done separately, so that
    // inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    // When attachToParent is true, a non-null parent is required; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if bitmap_cl and canvas_layout exist but download_iv does not, the block exits with
    // id set to R.id.download_iv, and no later view is searched.
    missingId: {
      // Field names and ids differ here: bitmapLayout is looked up under bitmap_cl, and image
      // further down under iv.
      id = R.id.bitmap_cl;
      ConstraintLayout bitmapLayout = ViewBindings.findChildViewById(rootView, id);
      if (bitmapLayout == null) {
        break missingId;
      }

      id = R.id.canvas_layout;
      FrameLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasLayout == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.iv;
      GenericDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.preview_include;
      View previewInclude = ViewBindings.findChildViewById(rootView, id);
      if (previewInclude == null) {
        break missingId;
      }
      // Only the include's root view is checked here. PreviewWallpaperLayoutBinding.bind is then
      // called on that view.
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

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.subtitleView_container;
      SubtitlesEditViewContainer subtitleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleViewContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_page2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, bitmapLayout, canvasLayout,
          downloadIv, image, binding_previewInclude, previewIv, returnIv, statusBarView,
          subtitleViewContainer, tabLayout, view, viewPage2);
    }
    // getResourceName turns the saved id into its resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
