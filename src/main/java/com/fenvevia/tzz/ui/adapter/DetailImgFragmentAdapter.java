/*
 * Pages a ViewPager2 through image entries, one DetailImgFragment per entry. Each fragment gets
 * the entry's second string and the total page count. The first page also gets the first string of
 * entry 0; every other page gets an empty string. The page count follows the held list, so an
 * empty list gives no pages.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.bean.StringPair;
import com.fenvevia.tzz.ui.detail.DetailImgFragment;

import java.util.List;

public class DetailImgFragmentAdapter extends FragmentStateAdapter {
    /**
     * Holds the caller's list reference; getItemCount and createFragment read it as it is at call
     * time.
     */
    public List<StringPair> items;
    public DetailImgFragmentAdapter( @NonNull FragmentActivity fragmentActivity, List<StringPair> imgUrls) {
        super(fragmentActivity);
        items = imgUrls;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position==0){
            // For example, with three entries page 0 gets entry 0's second and first strings and
            // count 3, while pages 1 and 2 get "" and count 3.
            return DetailImgFragment.newInstance(items.get(0).getSecond(),items.get(0).getFirst(),items.size());
        }else {
            return DetailImgFragment.newInstance(items.get(position).getSecond(),"",items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
