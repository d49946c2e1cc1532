/*
 * Provides the pages of a wallpaper row's ViewPager2, each loading one preview URI into a drawee
 * view.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class DetailWallpaperImgViewPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailWallpaperImgViewPagerAdapter() {
        super(R.layout.detail_wallpaper_item_page_layout);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {

        // findView resolves the drawee in the page layout; the URI string is then loaded into it
        // unchanged.
        SimpleDraweeView simpleDraweeView = baseViewHolder.findView(R.id.item_wallpaper_sdv);
         simpleDraweeView.setImageURI(item);


    }
}
