/*
 * Holds direct references to the four child views of the a_key_login_auth_regist_layout layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and builds the instance, so callers read the public fields
 * instead of searching the view tree.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class AKeyLoginAuthRegistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView qqLoginIv;

  @NonNull
  public final ImageView returnIv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final AppCompatImageView wxLoginIv;

  private AKeyLoginAuthRegistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView qqLoginIv, @NonNull ImageView returnIv,
      @NonNull TextView loginTv, @NonNull AppCompatImageView wxLoginIv) {
    this.rootView = rootView;
    this.qqLoginIv = qqLoginIv;
    this.returnIv = returnIv;
    this.loginTv = loginTv;
    this.wxLoginIv = wxLoginIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AKeyLoginAuthRegistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AKeyLoginAuthRegistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters, while
    // the actual attach happens on the next lines and only when the caller asks for it.
    View root = inflater.inflate(R.layout.a_key_login_auth_regist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AKeyLoginAuthRegistLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id always
    // holds the last id tried. The thrown message therefore names exactly the view that was
    // absent, as a resource name in package:type/name form.
    missingId: {
      id = R.id.qq_login_iv;
      AppCompatImageView qqLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginIv == null) {
        break missingId;
      }

      id = R.id.return_iv;
      ImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      // The loginTv field is filled from the view whose id is tv, so renaming that id in the
      // layout breaks this lookup rather than the field name.
      id = R.id.tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.wx_login_iv;
      AppCompatImageView wxLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other view type fails here with a
      // ClassCastException even when all four children were found.
      return new AKeyLoginAuthRegistLayoutBinding((RelativeLayout) rootView, qqLoginIv, returnIv,
          loginTv, wxLoginIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
