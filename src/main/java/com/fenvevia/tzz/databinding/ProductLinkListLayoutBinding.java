/*
 * Gives typed access to a product link list row: four text views and one plain view inside a
 * ConstraintLayout root. inflate creates the tree from product_link_list_layout and passes it to
 * bind. bind resolves the five children by id in declaration order and builds the binding only if
 * every lookup succeeds. The root stays private and is reached through getRoot.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ProductLinkListLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView channelTv;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final TextView goAppTv;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast; it is
     * resolved from the id named view.
     */
    @NonNull
    public final View view;

    private ProductLinkListLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView channelTv, @NonNull TextView copyTv, @NonNull TextView goAppTv,
            @NonNull TextView titleTv, @NonNull View view) {
        this.rootLayout = rootLayout;
        this.channelTv = channelTv;
        this.copyTv = copyTv;
        this.goAppTv = goAppTv;
        this.titleTv = titleTv;
        this.view = view;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProductLinkListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first null, and the code after the block turns id into a
        // resource name for the exception message. For example, with channel_tv and copy_tv
        // present but go_app_tv absent, the error names go_app_tv, and title_tv and view are never
        // checked.
        missingId: {
            id = R.id.channel_tv;
            TextView channelTv = ViewBindings.findChildViewById(rootView, id);
            if (channelTv == null) {
                break missingId;
            }

            id = R.id.copy_tv;
            TextView copyTv = ViewBindings.findChildViewById(rootView, id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.go_app_tv;
            TextView goAppTv = ViewBindings.findChildViewById(rootView, id);
            if (goAppTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a tree whose root is another type
            // throws ClassCastException.
            return new ProductLinkListLayoutBinding((ConstraintLayout) rootView, channelTv, copyTv,
                    goAppTv, titleTv, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductLinkListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent, so no parent applies the layout parameters declared
        // on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductLinkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view to the parent by hand. Passing attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.product_link_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
