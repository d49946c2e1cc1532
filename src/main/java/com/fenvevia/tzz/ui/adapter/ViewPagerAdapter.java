/*
 * Backs the main two-page ViewPager2. Position 1 gets a new MineFragment, and position 0, or any
 * other position, gets a new HomeFragment. The state adapter creates and restores both.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.home.HomeFragment;
import com.fenvevia.tzz.ui.mine.MineFragment;

import org.jetbrains.annotations.NotNull;

public class ViewPagerAdapter extends FragmentStateAdapter {


    public ViewPagerAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 1) return new MineFragment();
        return new HomeFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
