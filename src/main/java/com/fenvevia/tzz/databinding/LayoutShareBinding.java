/*
 * Gives typed access to the layout_share layout. inflate creates the views, and bind finds the
 * single text view that becomes shareImg and pairs it with the root. A root that is not a
 * ConstraintLayout causes a ClassCastException; a missing child causes a NullPointerException
 * naming its id.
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

public final class LayoutShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView shareImg;

    private LayoutShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView shareImg) {
        this.rootView = rootView;
        this.shareImg = shareImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params; the
        // explicit addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup uses the sahre_img id, and the view found under it is stored as shareImg;
            // on a break, id still holds this value for the error message.
            id = R.id.sahre_img;
            AppCompatTextView shareImg = ViewBindings.findChildViewById(rootView, id);
            if (shareImg == null) {
                break missingId;
            }

            return new LayoutShareBinding((ConstraintLayout) rootView, shareImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
