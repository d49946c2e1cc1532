/*
 * Creates one ViewPager2 page per LabelInfo. Position 0 is a FollowFragment with no arguments, and
 * every later position is a HomeWallpaperLabelFragment that receives its label through the
 * "label_id" argument.
 */
package com.fenvevia.tzz.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.ui.follow.FollowFragment;
import com.fenvevia.tzz.ui.home.label.HomeWallpaperLabelFragment;

import java.util.List;

public class HomeWallpaperLabelPageAdapter extends FragmentStateAdapter {

    /**
     * Held by reference, so the page count follows this list's size; the list must be non-null.
     */
    private final List<LabelInfo> labels;

    public HomeWallpaperLabelPageAdapter(@NonNull Fragment fragment, List<LabelInfo> labels) {
        super(fragment);
        this.labels = labels;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Fragment fragment;
        if (position == 0) {
            // The first label's tag id is never read; that label only counts toward the list's
            // size as a page.
            fragment = new FollowFragment();
        } else {
            fragment = new HomeWallpaperLabelFragment();
            Bundle bundle = new Bundle();
            bundle.putString("label_id", labels.get(position).getTagId());
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
