/*
 * Provides the two pages of the feedback screen to a ViewPager2. Position 1 gets a new
 * InfringementComplaintsFragment; every other position gets a new CommonProblemFragment.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.feedback.CommonProblemFragment;
import com.fenvevia.tzz.ui.mine.feedback.InfringementComplaintsFragment;

import org.jetbrains.annotations.NotNull;

public class FeedbackPageAdapter extends FragmentStateAdapter {
    public FeedbackPageAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 falls through to the common problems page, so with two pages,
        // 0 is common problems and 1 is complaints.
        switch (position){
            case 1:
                return new InfringementComplaintsFragment();
        }
        return new CommonProblemFragment();
    }

    @Override
    public int getItemCount() {
        // The fixed count must match the cases handled in createFragment.
        return 2;
    }
}
