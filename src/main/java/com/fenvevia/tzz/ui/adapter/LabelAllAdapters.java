/*
 * Binds ExpandableLabelInfo.ChildrenDTO entries to the same label_all_item layout as
 * LabelAllAdapter and writes each tag name into label_tv. Unlike LabelAllAdapter, it stores no
 * position on the item.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LabelAllAdapters extends BaseQuickAdapter<ExpandableLabelInfo.ChildrenDTO, BaseViewHolder> {
    public LabelAllAdapters() {
        super(R.layout.label_all_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ExpandableLabelInfo.ChildrenDTO item) {
        String tagName = item.getTagName();
        // Null or empty names leave the label blank.
        if (tagName != null && !tagName.isEmpty()) {
            holder.setText(R.id.label_tv, tagName);
        } else {
            holder.setText(R.id.label_tv, "");
        }
    }
}
