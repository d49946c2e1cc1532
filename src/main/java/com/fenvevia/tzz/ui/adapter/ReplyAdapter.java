/*
 * Binds comment replies into the detail_reply_layout data-binding layout. The binding is attached
 * when the view holder is created and filled on each bind, with the avatar loaded straight from
 * the reply's user picture.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.databinding.DetailReplyLayoutBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReplyAdapter extends BaseQuickAdapter<CommentInfo.Reply, BaseViewHolder> {
    public ReplyAdapter() {
        super(R.layout.detail_reply_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentInfo.Reply item) {
        // A null reply leaves the row unbound.
        if (item == null) return;

        DetailReplyLayoutBinding binding = (DetailReplyLayoutBinding) holder.getBinding();

        if (binding == null) return;

        binding.setReply(item);
        // setReply is not followed by executePendingBindings, so the bound fields are applied on
        // the binding's next scheduled update, while the avatar is set at once.
        binding.portraitImg.setImageURI(item.getUserPic());
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);

        // Attaches the binding after the library's setup so convert can read it through
        // getBinding().
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
