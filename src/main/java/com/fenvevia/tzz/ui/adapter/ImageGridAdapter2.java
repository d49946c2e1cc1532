/*
 * Shows a grid of picked local images, where an item whose path and Android Q path are both empty
 * stands for an "add image" tile. convert chooses the look of each tile. Tapping a delete icon
 * drops that image and appends an empty tile if the list no longer ends with one. Tapping the
 * empty tile opens PictureSelector with the real images preselected. The result comes back to the
 * held Activity under PictureConfig.CHOOSE_REQUEST, so that activity has to handle it.
 */
package com.fenvevia.tzz.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.utils.GlideEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter2 extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    /**
     * PictureSelector.create is given this Activity, so the gallery result is delivered to it.
     */
    public Activity activity;

    public ImageGridAdapter2(Activity activity, @Nullable List<LocalMedia> data) {
        super(R.layout.release_image_list_item_layout, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.release_img_item_sdv);
        // An item counts as the add tile only when both paths are empty; an item with either path
        // set is shown as an image.
        if (item.getPath().isEmpty() && item.getAndroidQToPath().isEmpty()) {
            //空路径显示添加图片的占位图
            simpleDraweeView.setImageURI(Uri.parse("res:///2131165385"));
            // The add tile has nothing to delete, so its delete icon is hidden.
            holder.setVisible(R.id.del_iv, false);
        } else {
            holder.setVisible(R.id.del_iv, true);
            String imgUrl = "file://";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imgUrl += item.getAndroidQToPath();
            } else {
                imgUrl += item.getPath();
            }

            simpleDraweeView.setImageURI(imgUrl);
        }
    }

    @Override
    public void setOnItemChildClick(@NonNull View view, int position) {
        super.setOnItemChildClick(view, position);
        if (view.getId() == R.id.del_iv) {
            // Works on a copy so the removal and the placeholder fix-up are handed to setList together.
            List<LocalMedia> data = new ArrayList<>(getData());
            data.remove(position);
            //删除
            LocalMedia imgInfo = data.get(data.size() - 1);
            if (!imgInfo.getPath().isEmpty() || !imgInfo.getAndroidQToPath().isEmpty()) {
                //如果列表内没有出现空的image路径，则需要手动添加一个空的路径占位图
                LocalMedia addImgInfo = new LocalMedia();
                addImgInfo.setPath("");
                addImgInfo.setAndroidQToPath("");
                data.add(addImgInfo);
            }

            setList(data);
        }
    }

    @Override
    public void setOnItemClick(@NonNull View view, int position) {
        super.setOnItemClick(view, position);
        if (getData().get(position).getPath().isEmpty() && getData().get(position).getAndroidQToPath().isEmpty()) {
            //添加图片
            List<LocalMedia> data = new ArrayList<>(getData());
            // Dropping the add tile leaves only real images, and selectionData shows these as
            // already chosen; maxSelectNum(9) caps the total.
            data.remove(position);
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isAndroidQTransform(true)
                    .selectionData(data)
                    .maxSelectNum(9)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }
}
