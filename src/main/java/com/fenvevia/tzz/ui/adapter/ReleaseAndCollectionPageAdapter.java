/*
 * Supplies the two pages of a ViewPager2 on a user's home screen, building a new fragment each
 * time the pager asks for a position.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.home.like.UserHomeCollectionFragment;
import com.fenvevia.tzz.ui.mine.home.release.UserHomeReleaseFragment;

public class ReleaseAndCollectionPageAdapter extends FragmentStateAdapter {
    public ReleaseAndCollectionPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives the collection page; 0 and any other value give the release page.
        switch (position) {
            case 1:
                return new UserHomeCollectionFragment();
            case 0:
            default:
                return new UserHomeReleaseFragment();
        }
    }


    @Override
    public int getItemCount() {
        // Fixed at two pages, matching positions 0 and 1 in createFragment.
        return 2;
    }
}
