/*
 * Supplies the two tabs of the search screen to a ViewPager2: wallpaper results at position 0 and
 * user results at position 1, each created as a new fragment.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.ui.home.search.SearchUserFragment;
import com.fenvevia.tzz.ui.home.search.SearchWallpaperFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索页面
 * 页卡适配器
 */
public class SearchPageAdapter extends FragmentStateAdapter {
    public SearchPageAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * 根据页卡位置创建新的fragment对象
     */
    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives the user results; 0 and any other value give the wallpaper results.
        switch (position) {
            case 1:
                return new SearchUserFragment();
            case 0:
            default:
                return new SearchWallpaperFragment();
        }
    }

    /**
     * 返回页卡的数量
     */
    @Override
    public int getItemCount() {
        // Must stay in step with the cases in createFragment, which handles positions 0 and 1.
        return 2;
    }
}
