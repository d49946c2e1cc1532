/*
 * Supplies the two pages of a ViewPager2: position 1 creates a new FansFragment, and position 0 or
 * any other value creates a new FollowFragment.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.followAndFans.FansFragment;
import com.fenvevia.tzz.ui.mine.followAndFans.FollowFragment;

import org.jetbrains.annotations.NotNull;

public class FollowAndFansPageAdapter extends FragmentStateAdapter {

    public FollowAndFansPageAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            case 1:
                return new FansFragment();
            case 0:
            default:
                return new FollowFragment();
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at two, so the pager only asks for positions 0 and 1, and the default branch in
        // practice serves only position 0.
        return 2;
    }
}
