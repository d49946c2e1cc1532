/*
 * Wraps the make_wallpaper_layout layout, exposing only its ConstraintLayout root with no child
 * fields. inflate builds the tree and bind checks and casts the root.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvevia.tzz.R;

public final class MakeWallpaperLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MakeWallpaperLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MakeWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MakeWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.make_wallpaper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeWallpaperLayoutBinding bind(@NonNull View rootView) {
        // With no child ids to resolve, the only checks are this null test and the cast below,
        // which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MakeWallpaperLayoutBinding((ConstraintLayout) rootView);
    }
}
