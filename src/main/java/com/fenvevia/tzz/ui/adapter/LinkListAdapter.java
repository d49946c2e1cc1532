/*
 * Lists LinkInfo entries with product_link_layout, showing only each link's title in link_tv. The
 * list is passed in at construction and may be null.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LinkInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LinkListAdapter extends BaseQuickAdapter<LinkInfo, BaseViewHolder> {
    public LinkListAdapter(@Nullable List<LinkInfo> data) {
        super(R.layout.product_link_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LinkInfo item) {
        holder.setText(R.id.link_tv, item.getTitle());
    }
}
