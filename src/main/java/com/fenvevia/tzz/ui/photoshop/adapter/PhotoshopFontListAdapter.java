/*
 * Renders a grid of font previews, each loaded from its picture URL, and keeps one font selected.
 * A selected font that is not yet downloaded shows a progress indicator. The download icon shows
 * on every font not yet downloaded, whether or not it is selected. selectItem clears the selected
 * flag on all items, sets it on one and redraws the list.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.ui.adapter.TxtFontAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoshopFontListAdapter extends BaseQuickAdapter<ModelInfo.LayerDTO.FontDTO, BaseViewHolder> {
    /**
     * This field is set through setVisibleOrGone. It uses TxtFontAdapter's VisibleOrGone type, not
     * the interface nested in this class.
     */
    public TxtFontAdapter.VisibleOrGone visibleOrGone;
    public PhotoshopFontListAdapter() {
        super(R.layout.ps_font_list_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ModelInfo.LayerDTO.FontDTO fontDTO) {
        SimpleDraweeView iv = baseViewHolder.getView(R.id.txt_icon);
        iv.setImageURI(Uri.parse(fontDTO.getPic()));
        // The item's selected flag is written to bg_view first, then read back from bg_view to
        // decide the progress indicator's visibility.
        baseViewHolder.getView(R.id.bg_view).setSelected(fontDTO.isSelected());
        if (baseViewHolder.getView(R.id.bg_view).isSelected()) {
            if (fontDTO.isDownLoad()) {
                baseViewHolder.getView(R.id.progress_iv).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.progress_iv).setVisibility(View.VISIBLE);
            }
        } else {
            baseViewHolder.getView(R.id.progress_iv).setVisibility(View.GONE);
        }
        baseViewHolder.setVisible(R.id.download_iv, !fontDTO.isDownLoad());
    }

    /**
     * position must be in range, because getItem is called on it directly.
     */
    public void selectItem(int position) {
        for (ModelInfo.LayerDTO.FontDTO item : getData()) {
            item.setSelected(false);
        }
        getItem(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void setVisibleOrGone(TxtFontAdapter.VisibleOrGone visibleOrGone) {
        this.visibleOrGone = visibleOrGone;
    }

    public interface VisibleOrGone {
        void visible(int position);

        void gone(int position);
    }

}
