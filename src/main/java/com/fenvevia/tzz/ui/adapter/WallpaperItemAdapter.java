/*
 * Shows an image grid in which each item is itself the image URI string loaded into the row's
 * Fresco view; no sizing or placeholder logic is applied here.
 */
package com.fenvevia.tzz.ui.adapter;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

public class WallpaperItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WallpaperItemAdapter() {
        super(R.layout.wallpaper_home_img_grid_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        SimpleDraweeView sdvView = helper.findView(R.id.img_item_sdv);
        sdvView.setImageURI(item);

    }


}
