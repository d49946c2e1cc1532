/*
 * Lists product tags as text prefixed with #, where the selected state drives both the view's
 * selected flag and its text colour.
 */
package com.fenvevia.tzz.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReleaseProductLabelAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {
    public ReleaseProductLabelAdapter() {
        super(R.layout.release_product_tag_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelInfo item) {
        TextView tagTv = holder.getView(R.id.tag_tv);
        // A tag named shoes shows as #shoes.
        tagTv.setText("#".concat(item.getTagName()));
        tagTv.setSelected(item.isSelected());
        // The colour is set in both branches on each bind, so a recycled row never keeps the
        // colour of the previous tag.
        if (item.isSelected()) {
            tagTv.setTextColor(getContext().getResources().getColor(R.color.theme_49CCC8));
        } else {
            tagTv.setTextColor(getContext().getResources().getColor(R.color.black_66));
        }
    }
}
