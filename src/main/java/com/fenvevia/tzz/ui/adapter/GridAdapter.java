/*
 * Shows image URL strings in grid cells, loading each string into the cell's SimpleDraweeView.
 */
package com.fenvevia.tzz.ui.adapter;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

/**
 * 九宫格列表
 */
public class GridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridAdapter() {
        super(R.layout.portrait_picture_img_grid_item);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {

        SimpleDraweeView simpleDraweeView = holder.getView(R.id.img_item_sdv);
        // An empty string skips the load and leaves the view's current image in place.
        if (!item.isEmpty()) {
            simpleDraweeView.setImageURI(item);
        }
    }
}
