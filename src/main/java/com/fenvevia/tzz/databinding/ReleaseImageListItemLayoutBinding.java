/*
 * Typed holder for an image list row: a delete image view and a SimpleDraweeView under a
 * ConstraintLayout root. inflate builds the row from release_image_list_item_layout and hands it
 * to bind, which requires both children to be present.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ReleaseImageListItemLayoutBinding implements ViewBinding {

    /**
     * This uses the same id name, del_iv, as ProductLinkLayoutBinding. Each bind searches only
     * under the root it is given, so the shared name causes no clash.
     */
    @NonNull
    public final ImageView delIv;

    @NonNull
    public final SimpleDraweeView releaseImgItemSdv;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ReleaseImageListItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView delIv, @NonNull SimpleDraweeView releaseImgItemSdv) {
        this.rootLayout = rootLayout;
        this.delIv = delIv;
        this.releaseImgItemSdv = releaseImgItemSdv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReleaseImageListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // del_iv is checked first and release_img_item_sdv second. Whichever lookup fails first
        // leaves id set to that view's id for the exception message.
        missingId: {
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

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
            return new ReleaseImageListItemLayoutBinding((ConstraintLayout) rootView, delIv,
                    releaseImgItemSdv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReleaseImageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseImageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches only when asked. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.release_image_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
