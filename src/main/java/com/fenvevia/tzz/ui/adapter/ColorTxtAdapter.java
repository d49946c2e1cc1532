/*
 * Same swatch list as ColorAdapter, using the same color_item layout and the same selection rules.
 * Each row shows the item's key as a placeholder with dp5 corners, and a theme-coloured border
 * marks the one selected item. selectItem clears all flags, sets one, and redraws every row.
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

public class ColorTxtAdapter extends BaseQuickAdapter<ColorInfo, BaseViewHolder> {

    public ColorTxtAdapter() {
        super(R.layout.color_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ColorInfo item) {
        SimpleDraweeView circleSdv = baseViewHolder.getView(R.id.circle_sdv);
        circleSdv.getHierarchy().setPlaceholderImage(item.getKey());
        circleSdv.setSelected(item.isSelected());

        // 关键：动态设置圆角和边框
        GenericDraweeHierarchy hierarchy = circleSdv.getHierarchy();
        // A fresh RoundingParams per bind resets the border on recycled rows, so an unselected row
        // never keeps an old highlight.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(false);
        roundingParams.setCornersRadius(getContext().getResources().getDimension(R.dimen.dp5));
        if (item.isSelected()){
            // 选中时设置边框颜色
            roundingParams.setBorder(getContext().getResources().getColor(R.color.theme_color),2);
        }else {
            // 未选中时移除边框
            roundingParams.setBorder(Color.WHITE,0);
        }
        hierarchy.setRoundingParams(roundingParams);

    }

    /**
     * Single selection: every item is cleared before the given position is set. An index outside
     * the data list throws from List.get.
     */
    public void selectItem(int position){
        for (ColorInfo datum : getData()) {
            datum.setSelected(false);
        }

        getData().get(position).setSelected(true);
        // Rebinds the whole list so that both the previously selected row and the new one repaint.
        notifyDataSetChanged();
    }

    public ColorInfo getColorAt(int position){
        // Only delegates to getItem, which returns null for a position outside the data list
        // instead of throwing.
        return getItem(position);
    }
}
