/*
 * Lists ratio icons in a row, tinting the selected one white and the others with the translucent
 * white color. selectItem clears the selected flag on all items, sets it on one and redraws every
 * row.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.StyleConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RatioIvAdapter extends BaseQuickAdapter<StyleConfig, BaseViewHolder> {


    public RatioIvAdapter() {
        super(R.layout.edit_image_bg_recyclerview_item_layout);
    }

    public void selectItem(int position) {
        for (StyleConfig item : getData()) {
            item.setSelected(false);
        }
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StyleConfig styleConfig) {
        ImageView imageView = holder.getView(R.id.iv);
        // getSize holds a drawable resource id here, not a size.
        imageView.setImageResource(styleConfig.getSize());
        // mutate gives this view its own drawable state, so tinting this row does not carry over
        // to other rows showing the same icon resource.
        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable()).mutate();
        if (styleConfig.isSelected()) {
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.white));
        } else {
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.white_and_transparent_40));
        }
        imageView.setImageDrawable(drawable);
    }
}
