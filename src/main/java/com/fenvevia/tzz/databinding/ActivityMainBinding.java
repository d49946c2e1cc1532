/*
 * Binds the activity_main layout, exposing a bottom navigation view, an image view and a
 * ViewPager2 along with the root. bind first casts the root to ConstraintLayout, then looks up
 * nav_view, release_iv and vp2 in that order, throwing NullPointerException for the first absent
 * one. inflate only builds the tree and defers to bind.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final ImageView release;

    @NonNull
    public final ViewPager2 vp2;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull BottomNavigationView navView, @NonNull ImageView release, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.navView = navView;
        this.release = release;
        this.vp2 = vp2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout params; when attachToParent is true it must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all children are present.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id follows each lookup; if nav_view is found but release_iv is not, the message names
        // release_iv and vp2 is never searched.
        int id = R.id.nav_view;
        BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView != null) {
            id = R.id.release_iv;
            ImageView release = (ImageView) ViewBindings.findChildViewById(rootView, R.id.release_iv);
            if (release != null) {
                id = R.id.vp2;
                ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp2);
                if (vp2 != null) {
                    return new ActivityMainBinding((ConstraintLayout) rootView, constraintLayout, navView, release, vp2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
