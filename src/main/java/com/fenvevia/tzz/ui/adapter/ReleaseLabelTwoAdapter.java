/*
 * Lists the ChildrenDTO entries of an ExpandableLabelInfo through the label_item_two data-binding
 * layout. The binding is attached once when a view holder is created and read back in convert on
 * each bind.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.databinding.LabelItemTwoBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReleaseLabelTwoAdapter extends BaseQuickAdapter<ExpandableLabelInfo.ChildrenDTO, BaseViewHolder> {
    public ReleaseLabelTwoAdapter() {
        super(R.layout.label_item_two);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ExpandableLabelInfo.ChildrenDTO item) {

        LabelItemTwoBinding binding = (LabelItemTwoBinding) holder.getBinding();
        // A row view without a binding is left unbound.
        if (binding == null) return;

        binding.setChildInfo(item);
        // Applies the child values at once, so a recycled row shows the new entry before it is
        // drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);

        // Called after the library's setup, so holder.getBinding() in convert returns this
        // binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
