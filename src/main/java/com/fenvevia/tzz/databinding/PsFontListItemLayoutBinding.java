/*
 * Typed holder for a font list row: a background view, download and progress image views, and a
 * SimpleDraweeView icon inside a ConstraintLayout. inflate loads ps_font_list_item_layout and
 * delegates to bind. bind resolves the four children in turn and throws on the first absent id, so
 * a returned binding never holds a null field. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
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

public final class PsFontListItemLayoutBinding implements ViewBinding {

    /**
     * bgView is a plain View, so only View methods such as background or visibility are available
     * on it without a cast.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView downloadIv;

    @NonNull
    public final ImageView progressIv;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView txtIcon;

    private PsFontListItemLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bgView,
            @NonNull ImageView downloadIv, @NonNull ImageView progressIv,
            @NonNull SimpleDraweeView txtIcon) {
        this.rootLayout = rootLayout;
        this.bgView = bgView;
        this.downloadIv = downloadIv;
        this.progressIv = progressIv;
        this.txtIcon = txtIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PsFontListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of the block with id naming the missing view. For example,
        // bg_view and download_iv found but progress_iv absent produces an exception naming
        // progress_iv, and txt_icon is never looked up.
        missingId: {
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.download_iv;
            ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
            if (downloadIv == null) {
                break missingId;
            }

            id = R.id.progress_iv;
            ImageView progressIv = ViewBindings.findChildViewById(rootView, id);
            if (progressIv == null) {
                break missingId;
            }

            id = R.id.txt_icon;
            SimpleDraweeView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; another root type throws
            // ClassCastException.
            return new PsFontListItemLayoutBinding((ConstraintLayout) rootView, bgView, downloadIv,
                    progressIv, txtIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PsFontListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row is built detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsFontListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, then adds the view to parent only on request. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ps_font_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
