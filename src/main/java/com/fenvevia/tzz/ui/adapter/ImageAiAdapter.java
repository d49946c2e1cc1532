/*
 * Shows locally picked images, each a LocalMedia, in cells whose height follows the picture's own
 * proportions. For each cell, convert picks a file path and loads it through a Fresco controller.
 * The controller's listener sets the view's aspect ratio once the final image is decoded.
 */
package com.fenvevia.tzz.ui.adapter;

import android.graphics.drawable.Animatable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.luck.picture.lib.entity.LocalMedia;

public class ImageAiAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ImageAiAdapter() {
        super(R.layout.release_ai_img_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        SimpleDraweeView view = holder.findView(R.id.item_wallpaper_sdv);
        String imagePath;
        // On Android 10 (API 29) and above the media's Android Q path is used; below that, the
        // plain path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagePath = item.getAndroidQToPath();

        } else {
            imagePath = item.getPath();
        }

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Without an ImageInfo there is no size to use, so the view keeps its current
                // ratio.
                if (imageInfo == null) {
                    return;
                }
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                // The ratio is width over height, so a 1080 by 1920 image gives 0.5625 and a
                // square image gives 1.0.
                float vw = (float) width / height;
                view.setAspectRatio(vw);

            }
        };

        view.setController(Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener)
                .setUri("file://" + imagePath)
                .build());

    }
}
