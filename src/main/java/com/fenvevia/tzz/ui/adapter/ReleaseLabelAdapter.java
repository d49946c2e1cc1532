/*
 * Lists ExpandableLabelInfo labels in a RecyclerView through the label_item data-binding layout.
 * onItemViewHolderCreated attaches the binding once for each new view, and convert reads it back
 * on each bind.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.databinding.LabelItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReleaseLabelAdapter extends BaseQuickAdapter<ExpandableLabelInfo, BaseViewHolder> {
    public ReleaseLabelAdapter() {
        super(R.layout.label_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ExpandableLabelInfo item) {

        LabelItemBinding binding = (LabelItemBinding) holder.getBinding();
        // A row view without a binding is skipped.
        if (binding == null) return;

        binding.setLabelInfo(item);
        // Applies the label at once, so a recycled row shows the new label before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);

        // Runs after the library's own setup, so getBinding in convert finds this binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
