/*
 * Backs a two-page ViewPager2 in which each page is a new MySaveWallpaperFragment, whichever
 * branch createFragment takes.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike.MySaveWallpaperFragment;

public class MySavePageAdapter extends FragmentStateAdapter {
    public MySavePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 1) {
            return new MySaveWallpaperFragment();
        } else {
            return new MySaveWallpaperFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, so the pager asks only for positions 0 and 1.
        return 2;
    }
}
