/*
 * Holds the EditText of the release header layout together with its ConstraintLayout root. inflate
 * loads release_header_layout, and bind checks that content_et is present before creating the
 * holder.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ReleaseHeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final EditText contentEt;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ReleaseHeaderLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull EditText contentEt) {
        this.rootLayout = rootLayout;
        this.contentEt = contentEt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReleaseHeaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a null result goes straight to the error path, naming content_et in the
        // NullPointerException message.
        missingId: {
            id = R.id.content_et;
            EditText contentEt = ViewBindings.findChildViewById(rootView, id);
            if (contentEt == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here.
            return new ReleaseHeaderLayoutBinding((ConstraintLayout) rootView, contentEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReleaseHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the header with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent only on request. A null parent with attachToParent
        // true throws NullPointerException.
        View root = inflater.inflate(R.layout.release_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
