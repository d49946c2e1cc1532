/*
 * Wraps the release-wallpaper layout, whose root is a LinearLayout, in an object with typed
 * references to its nine child views. inflate builds the view tree and hands the root to bind.
 * bind looks up each child by id in a fixed order and wraps the included title block in its own
 * TitleLayout2Binding. The first id that is not found stops the lookups and produces a
 * NullPointerException naming that resource, so a binding either holds every reference or is never
 * created.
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
import com.fenvevia.tzz.widget.CustomEditText;

/**
 * Binding for activity_release_wallpaper.
 */
public final class ActivityReleaseWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View addLinkText;

  @NonNull
  public final CustomEditText contentEditText;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final EditText linkEditText;

  @NonNull
  public final RecyclerView productLinkList;

  @NonNull
  public final View releaseText;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  @NonNull
  public final RecyclerView topicList;

  private ActivityReleaseWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull View addLinkText, @NonNull CustomEditText contentEditText,
      @NonNull RecyclerView imageList, @NonNull RecyclerView labelList,
      @NonNull EditText linkEditText, @NonNull RecyclerView productLinkList,
      @NonNull View releaseText, @NonNull TitleLayout2Binding titleLayout,
      @NonNull RecyclerView topicList) {
    this.rootView = rootView;
    this.addLinkText = addLinkText;
    this.contentEditText = contentEditText;
    this.imageList = imageList;
    this.labelList = labelList;
    this.linkEditText = linkEditText;
    this.productLinkList = productLinkList;
    this.releaseText = releaseText;
    this.titleLayout = titleLayout;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to parent afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_release_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the one that was
    // missing and the error names it.
    missingId: {
      id = R.id.add_link_text;
      // findChildViewById searches the root's descendants, not the root itself.
      View addLinkText = ViewBindings.findChildViewById(rootView, id);
      if (addLinkText == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      CustomEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.label_list;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.link_edit_text;
      EditText linkEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkEditText == null) {
        break missingId;
      }

      id = R.id.product_link_list;
      RecyclerView productLinkList = ViewBindings.findChildViewById(rootView, id);
      if (productLinkList == null) {
        break missingId;
      }

      id = R.id.release_text;
      View releaseText = ViewBindings.findChildViewById(rootView, id);
      if (releaseText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before topicList is checked.
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      id = R.id.topic_list;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root passed to bind fails here with
      // ClassCastException.
      return new ActivityReleaseWallpaperBinding((LinearLayout) rootView, addLinkText,
          contentEditText, imageList, labelList, linkEditText, productLinkList, releaseText,
          binding_titleLayout, topicList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
