/*
 * Supplies the two text-editing pages of a ViewPager2, font choice at position 0 and style
 * settings at position 1.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFontFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtStyleFragment;

public class PhotoshopTxtPageAdapter extends FragmentStateAdapter {
    public PhotoshopTxtPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
    
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            // default falls into case 0, so an unexpected position yields the font page rather
            // than leaving the method without a return.
            default:
            case 0:
                return new PhotoshopTxtFontFragment();
            case 1:
                return new PhotoshopTxtStyleFragment();
        }
    }
    
    @Override
    public int getItemCount() {
        return 2;
    }
}
