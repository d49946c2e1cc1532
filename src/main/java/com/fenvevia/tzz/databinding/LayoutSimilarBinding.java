/*
 * Gives typed access to the layout_similar layout by pairing its ConstraintLayout root with the
 * similar_img text view. Both inflate overloads end in bind, so every instance comes from a tree
 * in which that child was found. A missing child raises a NullPointerException that carries the
 * child's resource name.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class LayoutSimilarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView similarImg;

    private LayoutSimilarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView similarImg) {
        this.rootView = rootView;
        this.similarImg = similarImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimilarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimilarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand after inflating, so the parent only shapes layout
        // params here; it must be non-null when attachToParent is true, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.layout_similar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimilarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because id is assigned before the search, the code after the labeled block can
            // rebuild the resource name of the view that failed to resolve.
            id = R.id.similar_img;
            AppCompatTextView similarImg = ViewBindings.findChildViewById(rootView, id);
            if (similarImg == null) {
                break missingId;
            }

            return new LayoutSimilarBinding((ConstraintLayout) rootView, similarImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
