/*
 * Shows hot search labels as data-bound rows, one HotSearchLabel per row. A binding is attached to
 * each row view when its holder is created, and convert fetches it, sets the label and applies it
 * at once.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.HotSearchLabel;
import com.fenvevia.tzz.databinding.HotSearchItemLayoutBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchLabel, BaseViewHolder> {
    public HotSearchAdapter() {
        super(R.layout.hot_search_item_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, HotSearchLabel item) {
        HotSearchItemLayoutBinding binding = (HotSearchItemLayoutBinding) holder.getBinding();
        // A holder without a binding is left unbound rather than having the label set on it.
        if (binding != null) {
            binding.setLabel(item);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
