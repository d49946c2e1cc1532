/*
 * Shows ModelBackgroundInfo pictures in model_bg_item_layout cells, loading each item's pic URL
 * into the cell's SimpleDraweeView.
 */
package com.fenvevia.tzz.ui.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ModelBackgroundInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ModelBgAdapter extends BaseQuickAdapter<ModelBackgroundInfo, BaseViewHolder> {

    public ModelBgAdapter() {
        super(R.layout.model_bg_item_layout);
    }

    /**
     * Hands out the background at a position by delegating to the adapter's getItem.
     */
    public ModelBackgroundInfo getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ModelBackgroundInfo item) {
        SimpleDraweeView wallpaperSdv = holder.getView(R.id.wallpaper_sdv);
        // getPic() must not be null, because Uri.parse rejects a null string.
        wallpaperSdv.setImageURI(Uri.parse(item.getPic()));
    }
}
