/*
 * Renders a list of colour swatches and keeps a single selection among them. Each row shows the
 * item's key as the placeholder image of a drawee view, with corners of the dp5 dimension. The
 * selected row gets a 2 px border in the theme colour. selectItem changes which item is selected
 * and redraws the whole list, so convert always sees the current flags.
 */
package com.fenvevia.tzz.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ColorInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class ColorAdapter extends BaseQuickAdapter<ColorInfo, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.color_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ColorInfo item) {
        SimpleDraweeView circleSdv = baseViewHolder.getView(R.id.circle_sdv);
        // The key fills the placeholder slot, so the swatch needs no image request.
        circleSdv.getHierarchy().setPlaceholderImage(item.getKey());
        circleSdv.setSelected(item.isSelected());
        // 对当前显示的图片处理
        GenericDraweeHierarchy hierarchy = circleSdv.getHierarchy();
        // A new RoundingParams on every bind means a recycled row keeps no border from the item it
        // showed before.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false);
        roundingParams.setCornersRadius(getContext().getResources().getDimension(R.dimen.dp5));
        if (item.isSelected()){
            roundingParams.setBorder(getContext().getResources().getColor(R.color.theme_color),2);
        }else {
            // Width 0 draws no border, so the white colour here has no visible effect.
            roundingParams.setBorder(Color.WHITE,0);
        }
        hierarchy.setRoundingParams(roundingParams);
    }

    /**
     * Clears every flag first, so at most one item is selected; for example, selecting 2 after 0
     * leaves only item 2 set. A position outside the data list makes List.get throw.
     */
    public void selectItem(int position){
        for (ColorInfo datum : getData()) {
            datum.setSelected(false);
        }

        getData().get(position).setSelected(true);
        // Rebinds every row, since both the old and the new selection need redrawing.
        notifyDataSetChanged();
    }

    public ColorInfo getColorAt(int position){
        return getItem(position);
    }
}
