/*
 * Loads one image per row from the second string of each pair, using a Fresco controller. The
 * controller's listener tells the optional LoadImgResult callback each time an image finishes
 * loading. Callers can count these calls to learn when the visible images are ready.
 */
package com.fenvevia.tzz.ui.adapter;

import android.graphics.drawable.Animatable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

public class DetailAiImgAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {

    public DetailAiImgAdapter() {
        super(R.layout.detail_ai_img_adapter_item_layout);
    }

    /**
     * The no-argument constructor leaves loadImgResult null.
     */
    public DetailAiImgAdapter(@Nullable List<StringPair> data, LoadImgResult result) {
        super(R.layout.detail_ai_img_adapter_item_layout, data);
        loadImgResult =result;
    }

    /**
     * Set only by the two-argument constructor; convert checks it for null before use.
     */
    public LoadImgResult loadImgResult;

    public interface LoadImgResult{
     /**
      * Called once for each image that finishes loading, and never for failures.
      */
     void onImageLoaded();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, StringPair item) {
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.item_wallpaper_sdv);
        // Passing the drawee's current controller as the old one lets Fresco reuse it when a
        // recycled row is bound again.
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // On failure only the base handling runs, so no callback is made.
                super.onFailure(id, throwable);

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Fires once per successful load, so three rows give three calls; onFailure never
                // calls it. The no-argument constructor sets no listener.
                if (loadImgResult != null) {
                    loadImgResult.onImageLoaded();
                }
                Log.d("dfagsacas", "onFinalImageSet: 加载完成");
            }
        }).setUri(item.getSecond()).setOldController(simpleDraweeView.getController()).build());
    }
}
