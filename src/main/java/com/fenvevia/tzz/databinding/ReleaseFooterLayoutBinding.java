/*
 * Typed holder for the release footer: two RecyclerViews and two text views under a LinearLayout
 * root. inflate loads release_footer_layout and passes the tree to bind. bind checks the four ids
 * in order and builds the binding only when all are found, so none of the public fields is ever
 * null.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ReleaseFooterLayoutBinding implements ViewBinding {

    @NonNull
    public final RecyclerView labelRv;

    /**
     * labelRv2 is filled from the id label_rv_1, not from an id ending in 2. A rename of either
     * the field or the layout id has to keep the two in step.
     */
    @NonNull
    public final RecyclerView labelRv2;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView relevantTagsTitle;

    @NonNull
    public final TextView selectedTv;

    private ReleaseFooterLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView labelRv, @NonNull RecyclerView labelRv2,
            @NonNull TextView relevantTagsTitle, @NonNull TextView selectedTv) {
        this.rootLayout = rootLayout;
        this.labelRv = labelRv;
        this.labelRv2 = labelRv2;
        this.relevantTagsTitle = relevantTagsTitle;
        this.selectedTv = selectedTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReleaseFooterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null leaves the block with id still set to that view's id.
        // For example, label_rv present but label_rv_1 absent yields an exception naming
        // label_rv_1, and the two text views are never checked.
        missingId: {
            id = R.id.label_rv;
            RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
            if (labelRv == null) {
                break missingId;
            }

            id = R.id.label_rv_1;
            RecyclerView labelRv2 = ViewBindings.findChildViewById(rootView, id);
            if (labelRv2 == null) {
                break missingId;
            }

            id = R.id.relevant_tags_title;
            TextView relevantTagsTitle = ViewBindings.findChildViewById(rootView, id);
            if (relevantTagsTitle == null) {
                break missingId;
            }

            id = R.id.selected_tv;
            TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
            if (selectedTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ReleaseFooterLayoutBinding((LinearLayout) rootView, labelRv, labelRv2,
                    relevantTagsTitle, selectedTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReleaseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This form passes a null parent, so no parent layout parameters are applied to the footer
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view to the parent by hand. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.release_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
