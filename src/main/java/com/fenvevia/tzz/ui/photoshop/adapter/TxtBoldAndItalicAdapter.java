/*
 * Shows text-style toggle buttons, each with an icon and a label taken from an IndexedRecord,
 * whose index holds the icon resource id. Unlike the single-select adapters, toggleItem flips one
 * item's enabled flag on its own. It refreshes only that row and returns the new state, so the
 * caller can apply or remove that style.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.IndexedRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TxtBoldAndItalicAdapter extends BaseQuickAdapter<IndexedRecord, BaseViewHolder> {
    public TxtBoldAndItalicAdapter() {
        super(R.layout.txt_bold_and_italic_item_layout);
    }

    /**
     * position must be valid. For example, an item whose enabled flag is false becomes true, and
     * true is returned.
     */
    public boolean toggleItem(int position) {
        IndexedRecord item = getData().get(position);
        boolean isEnabled = !item.isEnabled();
        item.setEnabled(isEnabled);
        notifyItemChanged(position);
        return isEnabled;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IndexedRecord item) {
        ImageView imageView = holder.getView(R.id.iv);
        TextView textView = holder.getView(R.id.tv);
        // The icon resource is set before the drawable is read below, so the tint lands on this
        // item's icon.
        holder.setImageResource(R.id.iv, item.getIndex());
        holder.setText(R.id.tv, item.getName());
        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable());
        // The icon and the label get the same color: white when enabled, the
        // white_and_transparent_40 color otherwise.
        if (item.isEnabled()) {
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.white));
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            DrawableCompat.setTint(drawable, getContext().getResources().getColor(R.color.white_and_transparent_40));
            textView.setTextColor(getContext().getResources().getColor(R.color.white_and_transparent_40));
        }
        imageView.setImageDrawable(drawable);
    }
}
