/*
 * Gives a single-page ViewPager2 the liked-items fragment for one user, hosted in either a
 * fragment or an activity. userId is read only when createFragment runs, so changing it later does
 * not reach a page that already exists. The second newInstance argument is always empty.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.mine.home.like.UserHomeLikeAiFragment;

public class UserHomeLikeFragmentAdapter extends FragmentStateAdapter {

    public String userId;

    public UserHomeLikeFragmentAdapter(@NonNull Fragment fragment,String userId) {
        super(fragment);
        this.userId = userId;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return UserHomeLikeAiFragment.newInstance(userId,"");
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public UserHomeLikeFragmentAdapter(@NonNull FragmentActivity fragmentActivity,String userId ){
        super(fragmentActivity);
        this.userId = userId;
    }
}
