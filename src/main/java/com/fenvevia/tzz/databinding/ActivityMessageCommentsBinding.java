/*
 * Binds the activity_message_comments layout: an included loading layout, a RecyclerView, a
 * SwipeRefreshLayout and an included title bar. bind resolves loading_result, recycler_view, s_r_l
 * and title_include in that order. It wraps the two includes in their own LoadingLayoutBinding and
 * TitleLayout2Binding as soon as each is found, and throws NullPointerException naming the first
 * ID it cannot locate. inflate only builds the tree and defers to bind.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class ActivityMessageCommentsBinding implements ViewBinding {

    @NonNull
    public final LoadingLayoutBinding loadingResult;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleLayout2Binding title;

    private ActivityMessageCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingLayoutBinding loadingResult, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TitleLayout2Binding title) {
        this.rootView = rootView;
        this.loadingResult = loadingResult;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMessageCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.activity_message_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageCommentsBinding bind(@NonNull View rootView) {
        // id advances with each lookup: if loading_result and recycler_view are found but s_r_l is
        // not, id is R.id.s_r_l and the message names it, while title_include is never searched.
        int id = R.id.loading_result;
        View loadingResult = ViewBindings.findChildViewById(rootView, R.id.loading_result);
        if (loadingResult != null) {
            // The include is wrapped right away, before the remaining lookups, so this nested
            // binding is built even when a later child turns out to be missing and the whole call
            // throws.
            LoadingLayoutBinding loadingResultBinding = LoadingLayoutBinding.bind(loadingResult);
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.s_r_l;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.s_r_l);
                if (refreshLayout != null) {
                    id = R.id.title_include;
                    View title = ViewBindings.findChildViewById(rootView, R.id.title_include);
                    if (title != null) {
                        TitleLayout2Binding titleBinding = TitleLayout2Binding.bind(title);
                        // The root must be a ConstraintLayout for this cast; the four resolved
                        // parts go in the constructor's order, with the loading binding first.
                        return new ActivityMessageCommentsBinding((ConstraintLayout) rootView, loadingResultBinding, recyclerView, refreshLayout, titleBinding);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
