/*
 * Supplies the two pages of a ViewPager2, background settings at position 0 and text editing at
 * position 1, with getItemCount fixing the count at two.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopBGFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtFragment;

public class PhotoshopPageAdapter extends FragmentStateAdapter {
    
    public PhotoshopPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
    
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            default:
            // default shares the case 0 branch, so any position other than 1 still returns a
            // fragment and the switch needs no trailing return.
            case 0:
                return new PhotoshopBGFragment();
            case 1:
                return new PhotoshopTxtFragment();
        }
    }
    
    @Override
    public int getItemCount() {
        return 2;
    }
}
