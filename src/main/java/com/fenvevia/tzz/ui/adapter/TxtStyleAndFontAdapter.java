/*
 * Feeds a two-page ViewPager2 hosted in an activity. Position 0 gets a new style fragment, and
 * position 1 (or any other position) gets a new font fragment. The state adapter creates and
 * restores these fragments as pages are shown.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio.TxtFontFragment;
import com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio.TxtStyleFragment;

public class TxtStyleAndFontAdapter extends FragmentStateAdapter {


    public TxtStyleAndFontAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) return new TxtStyleFragment();
        return new TxtFontFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
