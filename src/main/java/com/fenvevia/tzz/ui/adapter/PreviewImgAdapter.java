/*
 * Shows each URL as a full-screen-width image, loading it into the row's SimpleDraweeView and then
 * passing the view, URL, screen width and context to Tools.loadUrlAdaptiveHeight.
 */
package com.fenvevia.tzz.ui.adapter;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

public class PreviewImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PreviewImgAdapter() {
        super(R.layout.preview_img_item_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String url) {
        SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.preview_sdv);
        draweeView.setImageURI(url);
        Tools.loadUrlAdaptiveHeight(draweeView, url, getContext().getResources().getDisplayMetrics().widthPixels, getContext());
    }
}
