/*
 * Shows follow and fan entries in a load-more list, one data-bound row per FollowAndFansBean.
 * onItemViewHolderCreated attaches a data binding to each new row view. convert later reads that
 * binding back and pushes the bean and the portrait image into it.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.FollowAndFansBean;
import com.fenvevia.tzz.databinding.FollowAndFansItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class FollowAndFansAdapter extends BaseQuickAdapter<FollowAndFansBean, BaseViewHolder> implements LoadMoreModule {
    public FollowAndFansAdapter() {
        super(R.layout.follow_and_fans_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FollowAndFansBean item) {
        FollowAndFansItemBinding binding = (FollowAndFansItemBinding) holder.getBinding();
        if (binding != null) {
            binding.setData(item);
            binding.portraitSdv.setImageURI(item.getUserPic());
            // Applies the bound values now instead of at the next frame, so a recycled row does
            // not briefly show the previous bean.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
