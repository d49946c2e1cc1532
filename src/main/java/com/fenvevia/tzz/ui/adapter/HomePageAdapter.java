/*
 * Supplies a ViewPager2 with a single page: every requested position gets a new
 * HomeWallpaperFragment, and the count of 1 means only position 0 is requested.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.home.HomeWallpaperFragment;

public class HomePageAdapter extends FragmentStateAdapter {

    public HomePageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return new HomeWallpaperFragment();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
