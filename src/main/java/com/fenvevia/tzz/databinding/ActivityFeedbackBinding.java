/*
 * Binds the activity_feedback layout and exposes its TabLayout, its ViewPager2 and its included
 * title bar as typed fields. The inflate overloads create the view tree and delegate to bind. bind
 * checks the children in a fixed order (tab, then title, then view_page2) and throws on the first
 * one absent. Only when all three exist does it build the instance, casting the root to
 * ConstraintLayout.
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

public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleLayout2Binding title;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull TitleLayout2Binding title, @NonNull ViewPager2 viewPager) {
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
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params, and the manual
        // addView requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // id tracks the current lookup for the error message: if tab and title are found but
        // view_page2 is not, id has been advanced to R.id.view_page2 and the exception names that
        // ID.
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
                    return new ActivityFeedbackBinding((ConstraintLayout) rootView, tabLayout, titleBinding, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
