/*
 * Backs a two-page ViewPager2 in which each page is a new MyLikeWallpaperFragment. Position 1 and
 * every other position return the same fragment type.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike.MyLikeWallpaperFragment;

import org.jetbrains.annotations.NotNull;

public class MyLikePageAdapter extends FragmentStateAdapter {
    public MyLikePageAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 1) {
            return new MyLikeWallpaperFragment();

        }else {
            return new MyLikeWallpaperFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, so createFragment is only asked for positions 0 and 1.
        return 2;
    }
}
