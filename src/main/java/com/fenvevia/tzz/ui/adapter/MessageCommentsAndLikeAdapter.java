/*
 * Shows comment and like notifications from MessageSysInfo through data binding, with paged
 * loading from LoadMoreModule. A binding is attached once, when each item view's holder is
 * created. convert then fills that binding and loads the user's avatar and the item's title
 * picture by URL.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.databinding.MessageCommentItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageCommentsAndLikeAdapter extends BaseQuickAdapter<MessageSysInfo, BaseViewHolder> implements LoadMoreModule{
    public MessageCommentsAndLikeAdapter() {
        super(R.layout.message_comment_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MessageSysInfo item) {
        // getBinding returns the binding attached in onItemViewHolderCreated; if it is null, the
        // row is left unfilled.
        MessageCommentItemBinding binding = (MessageCommentItemBinding) holder.getBinding();
        if (binding != null) {
            binding.setMessageInfo(item);
            // Runs the pending binding expressions right away, so the row shows this item before
            // it is drawn.
            binding.executePendingBindings();
            // Images are set after binding. Null or empty URLs clear the image.
            String userPic = item.getUserInfo().getUserPic();
            if (userPic != null && !userPic.isEmpty()) {
                binding.avatarView.setImageURI(userPic);
            } else {
                binding.avatarView.setImageURI((String) null);
            }
            String titlePic = item.getInfo().getTitlePic();
            if (titlePic != null && !titlePic.isEmpty()) {
                binding.imageView.setImageURI(titlePic);
            } else {
                binding.imageView.setImageURI((String) null);
            }
        }
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a MessageCommentItemBinding to the item view so that convert can fetch it
        // through holder.getBinding().
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
