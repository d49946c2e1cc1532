/*
 * Shows LabelInfo tags in tag_item rows purely through data binding. The holder's view is bound
 * once when it is created. convert then hands each label to that binding and flushes it at once,
 * so the row shows the new tag in this pass rather than on a later frame.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.databinding.TagItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TagAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.tag_item);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, LabelInfo item) {
        TagItemBinding binding = (TagItemBinding) helper.getBinding();
        if (binding != null) {
            binding.setLabelInfo(item);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
