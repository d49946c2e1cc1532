/*
 * Holds typed references to the root ConstraintLayout and to three children of the product link
 * layout: two image views and a text view. inflate builds the tree from the layout resource and
 * hands it to bind. bind looks up each child by id in a fixed order and fails fast on the first
 * one that is absent, so callers can use the public fields instead of repeated view lookups.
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

public final class ProductLinkLayoutBinding implements ViewBinding {

    @NonNull
    public final ImageView delIv;

    @NonNull
    public final ImageView linkIv;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView linkTv;

    private ProductLinkLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView delIv, @NonNull ImageView linkIv, @NonNull TextView linkTv) {
        this.rootLayout = rootLayout;
        this.delIv = delIv;
        this.linkIv = linkIv;
        this.linkTv = linkTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProductLinkLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the id that was missing. For example, if del_iv exists but link_iv does not,
        // the message names link_iv and link_tv is never checked.
        missingId: {
            id = R.id.del_iv;
            ImageView delIv = ViewBindings.findChildViewById(rootView, id);
            if (delIv == null) {
                break missingId;
            }

            id = R.id.link_iv;
            ImageView linkIv = ViewBindings.findChildViewById(rootView, id);
            if (linkIv == null) {
                break missingId;
            }

            id = R.id.link_tv;
            TextView linkTv = ViewBindings.findChildViewById(rootView, id);
            if (linkTv == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; a root of any other type
            // throws ClassCastException.
            return new ProductLinkLayoutBinding((ConstraintLayout) rootView, delIv, linkIv, linkTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout parameters, then
        // adds the view by hand when asked. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.product_link_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
