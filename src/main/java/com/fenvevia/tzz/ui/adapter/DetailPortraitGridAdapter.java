/*
 * Shows a grid of image URIs whose shape is chosen by the shared rounded flag. When the flag is
 * true, corners use the dp4 radius; otherwise each image is cropped to a circle. setRounded
 * changes the flag for all rows at once and rebinds them.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class DetailPortraitGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Shared by every row, so all images in the grid share one shape.
     */
    public boolean rounded = true;

    public DetailPortraitGridAdapter() {
        super(R.layout.portrait_picture_img_grid_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String follow) {
        SimpleDraweeView drawee = baseViewHolder.getView(R.id.img_item_sdv);
        GenericDraweeHierarchy hierarchy = drawee.getHierarchy(); // first, get the current hierarchy
        if (rounded) {
            RoundingParams params = new RoundingParams()
                    .setRoundAsCircle(false)
                    .setCornersRadius(baseViewHolder.itemView.getContext().getResources().getDimension(R.dimen.dp4));
            hierarchy.setRoundingParams(params); // then apply the changes
        } else {
            RoundingParams params = new RoundingParams().setRoundAsCircle(true);
            hierarchy.setRoundingParams(params);
        }
        drawee.setImageURI(follow);
        // The same hierarchy object is set back on the drawee after the URI.
        drawee.setHierarchy(hierarchy);
    }

    /**
     * notifyDataSetChanged makes every visible row run convert again with the new shape.
     */
    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        notifyDataSetChanged();
    }
}
