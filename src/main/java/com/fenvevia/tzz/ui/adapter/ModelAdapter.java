/*
 * Shows PlatformModel entries as tags, writing each model name into tag_tv of
 * release_product_tag_item; no other field of the item is bound.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.PlatformModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ModelAdapter extends BaseQuickAdapter<PlatformModel, BaseViewHolder> {
    public ModelAdapter() {
        super(R.layout.release_product_tag_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PlatformModel item) {
        holder.setText(R.id.tag_tv, item.getModelName());
    }
}
