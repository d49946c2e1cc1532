/*
 * Shows a row of circular color swatches, one per StyleConfig, where each item holds a color
 * resource id, and keeps one swatch selected through the items' enabled flag. selectItem clears
 * the flag on every item, sets it on the tapped one and redraws the whole list, and convert reads
 * that flag back to show the check marks.
 */
package com.fenvevia.tzz.ui.photoshop.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.StyleConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoshopColorAdapter extends BaseQuickAdapter<StyleConfig, BaseViewHolder> {
    
    public PhotoshopColorAdapter() {
        super(R.layout.ps_color_list_item);
    }
    
    /**
     * position must be a valid index into getData(), or get throws. The newly enabled item is
     * returned so the caller can apply its color at once.
     */
    public StyleConfig selectItem(int position) {
        for (StyleConfig item : getData()) {
            if (item.isEnabled()) {
                item.setEnabled(false);
            }
        }
        getData().get(position).setEnabled(true);
        notifyDataSetChanged();
        return getData().get(position);
    }
    
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, StyleConfig styleConfig) {
        SimpleDraweeView iv = baseViewHolder.getView(R.id.color_sdv);
        GenericDraweeHierarchy hierarchy = iv.getHierarchy();
        
        RoundingParams parms = new RoundingParams();
        parms.setRoundAsCircle(true);
        // The color is compared by resource id, not by color value, and only the black swatch gets
        // a 0.5 px gray border.
        if (styleConfig.getColor() == R.color.black) {
            parms.setBorder(getContext().getResources().getColor(R.color.gray_4d), 0.5f);
        }
        hierarchy.setRoundingParams(parms);
        
        // The transparent entry shows a dedicated icon in place of its color.
        if (styleConfig.getColor() == R.color.transparent) {
            iv.getHierarchy().setPlaceholderImage(R.drawable.no_color_icon);
        } else {
            // The color resource id is passed in as the placeholder. No image URI is set here, so
            // the placeholder is what the swatch shows.
            iv.getHierarchy().setPlaceholderImage(styleConfig.getColor());
        }
        // Both marks are set in each branch because holders are recycled. The second mark appears
        // only when the selected swatch is black.
        if (styleConfig.isEnabled()) {
            baseViewHolder.setVisible(R.id.choose_iv, true);
            baseViewHolder.setVisible(R.id.black_choose_iv, styleConfig.getColor() == R.color.black);
        } else {
            baseViewHolder.setVisible(R.id.choose_iv, false);
            baseViewHolder.setVisible(R.id.black_choose_iv, false);
        }
    }
}
