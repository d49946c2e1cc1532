package com.fenvevia.tzz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LinkInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProductLinkListAdapter extends BaseQuickAdapter<LinkInfo, BaseViewHolder> {

    public ProductLinkListAdapter(@Nullable List<LinkInfo> data) {
        super(R.layout.product_link_list_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LinkInfo linkInfo) {
        holder.setText(R.id.title_tv, linkInfo.getTitle());
        // A reused row first gets both buttons back, as the layout shows them.
        holder.setVisible(R.id.go_app_tv, true);
        holder.setVisible(R.id.copy_tv, true);
        // Channel codes are compared as strings. "1" and "2" get their own labels, and any other
        // code gets an empty channel label.
        if (TextUtils.equals(linkInfo.getChannel(), "1")) {
            holder.setText(R.id.channel_tv, "淘宝");
        } else if (TextUtils.equals(linkInfo.getChannel(), "2")) {
            holder.setText(R.id.channel_tv, "抖音");
            // Only channel "2" picks an action. An empty link shows copy_tv, otherwise go_app_tv
            // is shown. getLink must not be null here.
            if (linkInfo.getLink().isEmpty()) {
                holder.setVisible(R.id.go_app_tv, false);
                holder.setVisible(R.id.copy_tv, true);
            } else {
                holder.setVisible(R.id.go_app_tv, true);
                holder.setVisible(R.id.copy_tv, false);

            }
        } else {
            holder.setText(R.id.channel_tv, "");
        }
    }
}
