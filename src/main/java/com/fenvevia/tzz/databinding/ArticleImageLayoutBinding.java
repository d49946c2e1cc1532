/*
 * Wraps the article_image_layout tree with direct fields for a TextView, an ImageView and a
 * SimpleDraweeView. The inflate overloads create the tree and pass it to bind. bind resolves the
 * three children by id and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ArticleImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coverTv;

  @NonNull
  public final ImageView delIv;

  /**
   * The lookup assigns straight into this type, so the element with this id must be a
   * SimpleDraweeView or subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView releaseImgItemSdv;

  private ArticleImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coverTv,
      @NonNull ImageView delIv, @NonNull SimpleDraweeView releaseImgItemSdv) {
    this.rootView = rootView;
    this.coverTv = coverTv;
    this.delIv = delIv;
    this.releaseImgItemSdv = releaseImgItemSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens just below, and only when
    // requested.
    View root = inflater.inflate(R.layout.article_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order cover_tv, del_iv, release_img_item_sdv decides which id the exception names when
    // more than one is absent.
    missingId: {
      id = R.id.cover_tv;
      TextView coverTv = ViewBindings.findChildViewById(rootView, id);
      if (coverTv == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.release_img_item_sdv;
      SimpleDraweeView releaseImgItemSdv = ViewBindings.findChildViewById(rootView, id);
      if (releaseImgItemSdv == null) {
        break missingId;
      }

      // Succeeds only if the layout's root element is a ConstraintLayout.
      return new ArticleImageLayoutBinding((ConstraintLayout) rootView, coverTv, delIv,
          releaseImgItemSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
