/*
 * Gives typed access to the layout_save layout. inflate builds the view tree and passes it to
 * bind, which finds the save_img text view and wraps it together with the root. bind throws if the
 * root is not a ConstraintLayout or if the child is missing.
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

public final class LayoutSaveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView saveImg;

    private LayoutSaveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView saveImg) {
        this.rootView = rootView;
        this.saveImg = saveImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for it; attaching is
        // done below, so attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, after the break, it still holds the id that was
            // not found, and the exception can report that id's resource name.
            id = R.id.save_img;
            AppCompatTextView saveImg = ViewBindings.findChildViewById(rootView, id);
            if (saveImg == null) {
                break missingId;
            }

            return new LayoutSaveBinding((ConstraintLayout) rootView, saveImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
