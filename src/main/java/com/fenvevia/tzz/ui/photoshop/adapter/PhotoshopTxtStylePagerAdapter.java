/*
 * Supplies the four text-style pages of a ViewPager2, in this order: color, shadow, background,
 * then bold and italic.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleBackgroundFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleBoldAndItalicFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleColorFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleShadowFragment;

public class PhotoshopTxtStylePagerAdapter extends FragmentStateAdapter {
    public PhotoshopTxtStylePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
    
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            // default shares case 0, so any position outside 1 to 3 returns the color page.
            default:
            case 0:
                return new PhotoshopTxtStyleColorFragment();
            case 1:
                return new PhotoshopTxtStyleShadowFragment();
            case 2:
                return new PhotoshopTxtStyleBackgroundFragment();
            case 3:
                return new PhotoshopTxtStyleBoldAndItalicFragment();
        }
    }
    
    @Override
    public int getItemCount() {
        // This count must match the four cases above. Any higher count would map the extra pages
        // to the color fragment through default.
        return 4;
    }
}
