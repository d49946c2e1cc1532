/*
 * Shows the images picked for a post as a grid of SimpleDraweeViews. A LocalMedia whose two paths
 * are both empty is drawn as a fixed bundled image with the delete icon hidden; any other item
 * loads from its local file path and shows the delete icon.
 */
package com.fenvevia.tzz.ui.adapter;

import android.net.Uri;
import android.os.Build;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;

import org.jetbrains.annotations.NotNull;

public class ReleasePortraitImageGridAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public ReleasePortraitImageGridAdapter() {
        super(R.layout.release_image_list_item_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        SimpleDraweeView imageView = holder.getView(R.id.release_img_item_sdv);

        // Only both paths empty selects the placeholder image; the check reads getPath() and
        // getAndroidQToPath() directly.
        if (item.getPath().isEmpty() && item.getAndroidQToPath().isEmpty()) {
            imageView.setImageURI(Uri.parse("res:///2131165385"));
            holder.setVisible(R.id.del_iv, false);
        } else {
            holder.setVisible(R.id.del_iv, true);

            String url = "file://";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                url += item.getAndroidQToPath();
            } else {
                url += item.getPath();
            }

            imageView.setImageURI(url);
        }
    }
}
