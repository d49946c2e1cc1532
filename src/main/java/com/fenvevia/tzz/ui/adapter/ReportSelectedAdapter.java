/*
 * Shows report reasons as selectable text rows: each LabeledFlag's label is the text and its
 * enabled flag is the selected state.
 */
package com.fenvevia.tzz.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabeledFlag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportSelectedAdapter extends BaseQuickAdapter<LabeledFlag, BaseViewHolder> {

    public ReportSelectedAdapter() {
        super(R.layout.report_selected_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabeledFlag item) {
        TextView tagNameTV = holder.findView(R.id.selected_tv);

        tagNameTV.setText(item.getLabel());
        // The selected state is set on each bind, so a recycled row always reflects its current
        // item.
        tagNameTV.setSelected(item.getEnabled());
    }
}
