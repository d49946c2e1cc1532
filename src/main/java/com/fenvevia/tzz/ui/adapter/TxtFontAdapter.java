/*
 * Lists font choices, each with a picture, a name, a selection highlight and download marks.
 * selectItem keeps a single font selected and redraws every row. convert shows the progress mark
 * only on the selected font while that font is not yet downloaded. It also shows the download mark
 * on every font not yet downloaded.
 */
package com.fenvevia.tzz.ui.adapter;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ModelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class TxtFontAdapter extends BaseQuickAdapter<ModelInfo.LayerDTO.FontDTO, BaseViewHolder> {
    public VisibleOrGone visibleOrGone;

    public TxtFontAdapter() {
        super(R.layout.txt_font_item);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ModelInfo.LayerDTO.FontDTO font) {
        ((SimpleDraweeView) helper.getView(R.id.txt_icon)).setImageURI(Uri.parse(font.getPic()));
        helper.setText(R.id.text_name, font.getName());
        helper.getView(R.id.bg_view).setSelected(font.isSelected());
        // Example: selected and downloaded hides progress; selected and not downloaded shows it;
        // not selected hides it whatever the download state.
        if (helper.getView(R.id.bg_view).isSelected()) {
            if (font.isDownLoad()) {
                helper.getView(R.id.progress_iv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.progress_iv).setVisibility(View.VISIBLE);
            }

        }else {
            helper.getView(R.id.progress_iv).setVisibility(View.GONE);
        }

        helper.setVisible(R.id.download_iv, !font.isDownLoad());
    }

    public interface VisibleOrGone {
        void onVisible(int position);

        void onGone(int position);
    }

    /**
     * position must lie within getData(), or getItem throws; notifyDataSetChanged rebinds every
     * row, so the previously selected row loses its highlight as well.
     */
    public void selectItem(int position) {
        for (ModelInfo.LayerDTO.FontDTO f : getData()) f.setSelected(false);
        getItem(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void setVisibleOrGone(VisibleOrGone visibleOrGone) {
        this.visibleOrGone = visibleOrGone;
    }
}
