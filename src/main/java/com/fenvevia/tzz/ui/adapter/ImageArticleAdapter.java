/*
 * Holds the images picked for an article, together with an empty placeholder entry whose two paths
 * are both empty. convert shows the placeholder with a fixed resource image and no delete or cover
 * marks. Real images get a delete mark, and the entry that comes first in the list also gets a
 * cover label. hasPlaceholder scans for such an entry, and isFull compares the list size with
 * maxCount.
 */
package com.fenvevia.tzz.ui.adapter;

import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;

public class ImageArticleAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public int maxCount = 9;

    public ImageArticleAdapter() {
        super(R.layout.article_image_layout);
        // The list starts with one placeholder entry, so a fresh adapter already has a size of 1.
        addPlaceholder();
    }

    public void addPlaceholder() {
        LocalMedia placeholder = new LocalMedia();
        placeholder.setAndroidQToPath("");
        placeholder.setPath("");
        addData(placeholder);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.release_img_item_sdv);


        String path = "";

        if (!item.getPath().isEmpty() || !item.getAndroidQToPath().isEmpty()) {
            holder.setVisible(R.id.del_iv, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = item.getAndroidQToPath();
            } else {
                path = item.getPath();
            }
            simpleDraweeView.setImageURI("file://" + path);

            // The cover label appears only on the entry that is, by reference, the first one in
            // the data list.
            holder.setVisible(R.id.cover_tv, this.getData().get(0) == item);
        } else {
            simpleDraweeView.setImageURI(Uri.parse("res:///2131165385"));
            holder.setVisible(R.id.del_iv, false);
            holder.setVisible(R.id.cover_tv, false);
        }
    }

    /**
     * 列表是否存在一个占位图
     *
     * @return true：存在
     */
    public boolean hasPlaceholder() {
        for (LocalMedia media : this.getData()) {
            if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 列表是否已经达到最大张数
     *
     * @return true：满了
     */
    public boolean isFull() {
        // The count includes any placeholder entry, so eight images plus the placeholder already
        // equal the default maxCount of 9.
        return this.getData().size() == maxCount;
    }
}
