/*
 * Binds the activity_release_txt layout under a ConstraintLayout root: a content input, a plain
 * View named line, an image view, a switch text and two nested bindings for the included footer
 * and title layouts. bind resolves six ids in order and throws naming the first missing one. Each
 * include found along the way is wrapped in its own binding class right away.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityReleaseTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final ReleaseFooterLayoutBinding footInclude;

  @NonNull
  public final View line;

  @NonNull
  public final SimpleDraweeView releaseSdv;

  @NonNull
  public final TextView switchImgTv;

  @NonNull
  public final TitleLayout2Binding titleInclude;

  private ActivityReleaseTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentEt, @NonNull ReleaseFooterLayoutBinding footInclude,
      @NonNull View line, @NonNull SimpleDraweeView releaseSdv, @NonNull TextView switchImgTv,
      @NonNull TitleLayout2Binding titleInclude) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.footInclude = footInclude;
    this.line = line;
    this.releaseSdv = releaseSdv;
    this.switchImgTv = switchImgTv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachment is asked for, addView does it on the
    // next line, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_release_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseTxtBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.foot_include;
      // The footer include is found by its include id and wrapped by
      // ReleaseFooterLayoutBinding.bind at once, before the line, image and switch views are
      // checked.
      View footInclude = ViewBindings.findChildViewById(rootView, id);
      if (footInclude == null) {
        break missingId;
      }
      ReleaseFooterLayoutBinding binding_footInclude = ReleaseFooterLayoutBinding.bind(footInclude);

      id = R.id.line;
      // The field typed View accepts any widget with id line; only its presence is required.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.release_sdv;
      // The typed lookup requires a SimpleDraweeView, or a subclass of it, at this id; any other
      // widget type would fail with a ClassCastException at this assignment.
      SimpleDraweeView releaseSdv = ViewBindings.findChildViewById(rootView, id);
      if (releaseSdv == null) {
        break missingId;
      }

      id = R.id.switch_img_tv;
      TextView switchImgTv = ViewBindings.findChildViewById(rootView, id);
      if (switchImgTv == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleLayout2Binding binding_titleInclude = TitleLayout2Binding.bind(titleInclude);

      // Arguments follow the constructor's order, with the two nested bindings passed in place of
      // the raw include views.
      return new ActivityReleaseTxtBinding((ConstraintLayout) rootView, contentEt,
          binding_footInclude, line, releaseSdv, switchImgTv, binding_titleInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
