/*
 * Binds LabelInfo tags to label_all_item rows, showing each tag name and writing the item's own
 * index back into it.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LabelAllAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {
    public LabelAllAdapter() {
        super(R.layout.label_all_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelInfo item) {
        String tagName = item.getTagName();
        // A non-empty name is written to the label; otherwise the label is cleared.
        if (tagName != null && !tagName.isEmpty()) {
            holder.setText(R.id.label_tv, tagName);
        } else {
            holder.setText(R.id.label_tv, "");
        }
        // getItemPosition looks the item up in the current adapter data, so the stored index is
        // the one it has at the time the row is bound.
        item.setLabelPosition(getItemPosition(item));
    }
}
