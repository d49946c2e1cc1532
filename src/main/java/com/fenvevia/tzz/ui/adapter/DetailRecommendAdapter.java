/*
 * Fills the portrait grid item layout with each recommendation's title picture, loaded by URI into
 * a drawee view.
 */
package com.fenvevia.tzz.ui.adapter;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

public class DetailRecommendAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {
    public DetailRecommendAdapter() {
        super(R.layout.portrait_picture_img_grid_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, DataInfo item) {

        SimpleDraweeView drawee = baseViewHolder.getView(R.id.img_item_sdv);
        String titlePic = item.getTitlePic();
        // Only a non-null title picture is loaded; the setImageURI call is skipped for null.
        if (titlePic!=null){
            drawee.setImageURI(titlePic);
        }
    }
}
