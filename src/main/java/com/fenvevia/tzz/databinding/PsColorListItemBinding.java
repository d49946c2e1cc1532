/*
 * Binds one item of a color list: a SimpleDraweeView for the color and two image views, inside a
 * ConstraintLayout root. inflate builds the row from ps_color_list_item, then bind checks each
 * required child and constructs the holder, so every public field is non-null once an instance
 * exists.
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

public final class PsColorListItemBinding implements ViewBinding {

    @NonNull
    public final ImageView blackChooseIv;

    @NonNull
    public final ImageView chooseIv;

    /**
     * colorSdv is a SimpleDraweeView from the Fresco library.
     */
    @NonNull
    public final SimpleDraweeView colorSdv;

    @NonNull
    private final ConstraintLayout rootLayout;

    private PsColorListItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView blackChooseIv, @NonNull ImageView chooseIv,
            @NonNull SimpleDraweeView colorSdv) {
        this.rootLayout = rootLayout;
        this.blackChooseIv = blackChooseIv;
        this.chooseIv = chooseIv;
        this.colorSdv = colorSdv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PsColorListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order black_choose_iv, choose_iv, color_sdv. The first missing
        // one breaks out of the block, and its id, still held in the variable, becomes the name in
        // the NullPointerException message.
        missingId: {
            id = R.id.black_choose_iv;
            ImageView blackChooseIv = ViewBindings.findChildViewById(rootView, id);
            if (blackChooseIv == null) {
                break missingId;
            }

            id = R.id.choose_iv;
            ImageView chooseIv = ViewBindings.findChildViewById(rootView, id);
            if (chooseIv == null) {
                break missingId;
            }

            id = R.id.color_sdv;
            SimpleDraweeView colorSdv = ViewBindings.findChildViewById(rootView, id);
            if (colorSdv == null) {
                break missingId;
            }

            // Casting rootView requires a ConstraintLayout root; any other type throws
            // ClassCastException.
            return new PsColorListItemBinding((ConstraintLayout) rootView, blackChooseIv, chooseIv,
                    colorSdv);
        }
        // getResourceName turns the numeric id into a readable name for the message. It can itself
        // throw Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PsColorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsColorListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. When attachToParent is true it is added to
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.ps_color_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
