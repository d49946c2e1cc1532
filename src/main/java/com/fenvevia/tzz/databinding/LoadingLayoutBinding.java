/*
 * Gives typed access to the loading_layout layout, a FrameLayout root holding the loading_pb
 * progress bar. inflate creates the tree and bind locates the bar, so the caller gets both the
 * root to add to a container and the bar to control. bind throws if the root is not a FrameLayout
 * or if the bar is absent.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar loadingPb;

    private LoadingLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ContentLoadingProgressBar loadingPb) {
        this.rootView = rootView;
        this.loadingPb = loadingPb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent for layout params but never attaches; the addView call
        // below does that and needs a non-null parent.
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id first lets the failure path after the labeled block report which view was
            // missing by its resource name.
            id = R.id.loading_pb;
            ContentLoadingProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            return new LoadingLayoutBinding((FrameLayout) rootView, loadingPb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
