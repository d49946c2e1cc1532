/*
 * Binds MessageSysInfo entries to message_fans_item through data binding, with paged loading from
 * LoadMoreModule. The binding is attached once per holder in onItemViewHolderCreated. convert then
 * sets the item and the user's portrait URL and flushes the pending bindings.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.databinding.MessageFansItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MessageFansAdapter extends BaseQuickAdapter<MessageSysInfo, BaseViewHolder> implements LoadMoreModule {
    public MessageFansAdapter() {
        super(R.layout.message_fans_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MessageSysInfo item) {
        MessageFansItemBinding binding = (MessageFansItemBinding) holder.getBinding();
        if (binding != null) {
            binding.setMessageInfo(item);
            binding.portraitView.setImageURI(item.getUserInfo().getUserPic());
            binding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Creates the MessageFansItemBinding for the new item view; without it,
        // holder.getBinding() returns null and convert skips the row.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
