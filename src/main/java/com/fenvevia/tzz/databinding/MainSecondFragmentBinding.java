/*
 * Gives typed access to the main_second_fragment layout: a ConstraintLayout root with a label_all
 * image view, a TabLayout and a ViewPager2. bind resolves the three children in that order and
 * fails fast on the first that is missing. A caller gets the root to return as the fragment's view
 * and the tab and pager fields to link together.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.google.android.material.tabs.TabLayout;

public final class MainSecondFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView labelAll;

    @NonNull
    public final TabLayout tabLayout2;

    @NonNull
    public final ViewPager2 viewPage2;

    private MainSecondFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView labelAll,
            @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPage2) {
        this.rootView = rootView;
        this.labelAll = labelAll;
        this.tabLayout2 = tabLayout2;
        this.viewPage2 = viewPage2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the parent's layout params; the
        // explicit addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_second_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSecondFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each search. Example: if label_all and tab_layout2 resolve
            // but view_page2 does not, the message carries the resource name of view_page2.
            id = R.id.label_all;
            ImageView labelAll = ViewBindings.findChildViewById(rootView, id);
            if (labelAll == null) {
                break missingId;
            }

            id = R.id.tab_layout2;
            TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.view_page2;
            ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPage2 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout, even when all three children were found.
            return new MainSecondFragmentBinding((ConstraintLayout) rootView, labelAll, tabLayout2,
                    viewPage2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
