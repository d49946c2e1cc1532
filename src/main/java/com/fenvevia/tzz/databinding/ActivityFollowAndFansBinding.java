/*
 * Binds the activity_follow_and_fans layout, giving typed access to a TabLayout, a ViewPager2 and
 * the title bar include. inflate builds the views and hands the root to bind. bind looks up tab,
 * title and view_page2 in that order, wraps the title in a TitleLayout2Binding, and throws
 * NullPointerException naming the first ID it cannot find. A constructed binding therefore holds
 * all three children plus the ConstraintLayout root that getRoot returns.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFollowAndFansBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleLayout2Binding title;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityFollowAndFansBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull TitleLayout2Binding title, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation rather than by the inflater; a null parent
        // combined with true throws when addView runs.
        View root = inflater.inflate(R.layout.activity_follow_and_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowAndFansBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup. For example, a layout missing only tab leaves
        // id at R.id.tab, so the later lookups are skipped and the message names tab.
        int id = R.id.tab;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab);
        if (tabLayout != null) {
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                TitleLayout2Binding titleBinding = TitleLayout2Binding.bind(title);
                id = R.id.view_page2;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_page2);
                if (viewPager != null) {
                    // The cast assumes the layout's root is a ConstraintLayout; otherwise
                    // ClassCastException is thrown here, after all lookups have succeeded.
                    return new ActivityFollowAndFansBinding((ConstraintLayout) rootView, tabLayout, titleBinding, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
