/*
 * Shows ModelInfo pictures in the same cell layout as ModelBgAdapter and shows progress_iv while
 * an item's download flag is set. updateDownloadState sets that flag for one position and redraws
 * the list so the indicator follows it.
 */
package com.fenvevia.tzz.ui.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ModelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ModelListAdapter extends BaseQuickAdapter<ModelInfo, BaseViewHolder> {

    public ModelListAdapter() {
        super(R.layout.model_bg_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ModelInfo item) {
        SimpleDraweeView sdv = holder.getView(R.id.wallpaper_sdv);
        sdv.setImageURI(Uri.parse(item.getPic()));
        holder.setVisible(R.id.progress_iv, item.isDownLoad());
    }

    public void updateDownloadState(int position, boolean isDownloading) {
        ModelInfo item = getItem(position);
        item.setDownLoad(isDownloading);
        // notifyDataSetChanged rebinds every row, so convert runs again and reads the new flag for
        // this position.
        notifyDataSetChanged();
    }
}
