/*
 * Wraps a list item whose LinearLayout root holds one SimpleDraweeView. inflate loads
 * release_ai_img_item, and bind confirms that item_wallpaper_sdv exists before creating the
 * holder.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ReleaseAiImgItemBinding implements ViewBinding {

    @NonNull
    public final SimpleDraweeView itemWallpaperSdv;

    @NonNull
    private final LinearLayout rootLayout;

    private ReleaseAiImgItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull SimpleDraweeView itemWallpaperSdv) {
        this.rootLayout = rootLayout;
        this.itemWallpaperSdv = itemWallpaperSdv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReleaseAiImgItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child, the block either returns the binding or falls through to
        // the error path with id set to item_wallpaper_sdv.
        missingId: {
            id = R.id.item_wallpaper_sdv;
            SimpleDraweeView itemWallpaperSdv = ViewBindings.findChildViewById(rootView, id);
            if (itemWallpaperSdv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; any other root type throws
            // ClassCastException.
            return new ReleaseAiImgItemBinding((LinearLayout) rootView, itemWallpaperSdv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReleaseAiImgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item with no parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseAiImgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when asked. attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.release_ai_img_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
