/*
 * Shows LabelInfo tags as topic rows with a leading "#". For example, the tag name "summer" is
 * shown as "#summer".
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MatchingTopicAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {
    public MatchingTopicAdapter() {
        super(R.layout.matching_topic_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelInfo item) {
        holder.setText(R.id.topic_tv, "#".concat(item.getTagName()));
    }
}
