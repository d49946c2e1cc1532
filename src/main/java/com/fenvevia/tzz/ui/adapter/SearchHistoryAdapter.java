/*
 * Lists search history entries through the search_history_item data-binding layout. The binding is
 * attached once when a view holder is created and filled with the entry in convert on each bind.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.SearchHistoryInfo;
import com.fenvevia.tzz.databinding.SearchHistoryItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryInfo, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.search_history_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchHistoryInfo item) {
        SearchHistoryItemBinding binding = (SearchHistoryItemBinding) holder.getBinding();

        // A row view without a binding is skipped.
        if (binding == null) return;

        binding.setItem(item);
        // Applies the entry at once, so a recycled row shows the new entry before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);

        // Runs after the library's setup, so getBinding in convert finds this binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
