/*
 * Shows platform names as selectable tags, at most one selected at a time. The selection lives in
 * each Platform's own flag, which convert reads to set the tag's selected state and text color.
 */
package com.fenvevia.tzz.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.Platform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlatformAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

    public PlatformAdapter() {
        super(R.layout.release_product_tag_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Platform platform) {
        TextView tagTv;
        if ((tagTv = holder.findView(R.id.tag_tv)) == null) {
            return;
        }
        tagTv.setSelected(platform.isSelected());
        tagTv.setText(platform.getName());
        // Selected tags get the theme color, all others the dark text color.
        if (platform.isSelected()) {
            tagTv.setTextColor(getContext().getResources().getColor(R.color.theme_38C8B0));
        } else {
            tagTv.setTextColor(getContext().getResources().getColor(R.color.black_33));

        }
    }

    /**
     * Toggles: tapping the selected tag clears every flag, any other tag becomes the only selected
     * one. With A selected, selecting B gives only B; selecting B again leaves none, and B is
     * still returned with isSelected false.
     */
    public Platform selectPlatform(int position) {
        if (getItem(position).isSelected()) {
            for (Platform platform : getData()) {
                platform.setSelected(false);
            }
        } else {
            for (Platform platform : getData()) {
                platform.setSelected(false);
            }
            getItem(position).setSelected(true);
        }
        // Two rows can change at once, so the whole list is redrawn.
        notifyDataSetChanged();
        return getItem(position);

    }
}
