/*
 * Holds direct references to the five child views of the font item layout, plus its root. inflate
 * creates the tree and passes it to bind, which looks up each child by id in a fixed order and
 * builds the binding. There is no data variable or observer, only final fields set once in the
 * constructor.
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

public final class TxtFontItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView progressIcon;

    @NonNull
    public final SimpleDraweeView txtIcon;

    private TxtFontItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull ImageView downloadIcon, @NonNull ImageView progressIcon,
            @NonNull TextView nameText, @NonNull SimpleDraweeView txtIcon) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.downloadIcon = downloadIcon;
        this.progressIcon = progressIcon;
        this.nameText = nameText;
        this.txtIcon = txtIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TxtFontItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxtFontItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the layout params come from parent but the view
        // is added by addView below. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.txt_font_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxtFontItemBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in the order bg_view, download_iv, progress_iv, text_name,
        // txt_icon. id always holds the one being searched, so if two are missing the exception
        // names the earlier one.
        missingId: {
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.download_iv;
            ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = R.id.progress_iv;
            ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.txt_icon;
            SimpleDraweeView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            // The constructor takes progressIcon before nameText, which differs from the field
            // order. Arguments are matched by position, so swapping downloadIcon and progressIcon,
            // both ImageView, would still compile but store each view in the other's field.
            return new TxtFontItemBinding((ConstraintLayout) rootView, bgView, downloadIcon,
                    progressIcon, nameText, txtIcon);
        }
        // getResourceName turns the saved id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
