/*
 * Wraps the activity_editor_person_information layout so code can reach its RecyclerView and its
 * included title bar through typed fields rather than repeated ID lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child under the root, wraps
 * the title include in a TitleLayout2Binding and constructs the instance. It throws on the first
 * child it cannot find, so a returned binding never holds a null view.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityEditorPersonInformationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleLayout2Binding title;

    private ActivityEditorPersonInformationBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TitleLayout2Binding title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditorPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached, with no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditorPersonInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's XML layout params resolve against it; attaching
        // happens by hand below, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_editor_person_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditorPersonInformationBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the throw reports the first missing child:
        // with recycler_view present but title absent, id is R.id.title when control reaches the
        // throw.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                TitleLayout2Binding titleBinding = TitleLayout2Binding.bind(title);
                return new ActivityEditorPersonInformationBinding((ConstraintLayout) rootView, recyclerView, titleBinding);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:id/name form, so the message names the exact
        // layout ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
