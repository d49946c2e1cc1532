/*
 * Gives a single-page ViewPager2 the released-products fragment for one user, hosted in either a
 * fragment or an activity. userId is read only when createFragment runs, so a later change to the
 * field does not reach an existing page. The second newInstance argument is always empty.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.home.release.UserHomeReleaseProductFragment;

public class UserHomeReleaseFragmentAdapter extends FragmentStateAdapter {

    public String userId;

    public UserHomeReleaseFragmentAdapter(@NonNull Fragment fragment,String userId) {
        super(fragment);
        this.userId = userId;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return UserHomeReleaseProductFragment.newInstance(userId,"");
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public UserHomeReleaseFragmentAdapter(@NonNull FragmentActivity fragmentActivity,String userId ){
        super(fragmentActivity);
        this.userId = userId;
    }
}
