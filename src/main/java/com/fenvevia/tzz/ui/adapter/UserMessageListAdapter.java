/*
 * Inflates user_message_item rows for a list of MessagePreviewInfo; convert writes nothing, so
 * each row shows the layout exactly as inflated.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.MessagePreviewInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserMessageListAdapter extends BaseQuickAdapter<MessagePreviewInfo, BaseViewHolder> {

    public UserMessageListAdapter() {
        super(R.layout.user_message_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessagePreviewInfo item) {
    }
}
