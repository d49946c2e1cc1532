/*
 * Shows one preview card per URL string, each captioned with the shared title. A non-empty URL is
 * loaded, drawn under a tinted overlay with white caption text, and sized to the screen width with
 * height following the image's aspect ratio. An empty URL gives a white-overlaid square the width
 * of the screen with dark caption text.
 */
package com.fenvevia.tzz.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 图片预览列表适配器
 */
public class PreviewCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set once for all cards; when null, the caption keeps the layout's own text.
     */
    public String title;

    public PreviewCardAdapter(String title) {
        super(R.layout.preview_card_layout);
        this.title = title;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String url) {
        SimpleDraweeView img = (SimpleDraweeView) holder.getView(R.id.preview_sdv);
        // A new hierarchy with a progress image is built on every bind and set on the view after
        // the controller.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getContext().getResources())
                .setProgressBarImage((getContext().getResources()).getDrawable(R.drawable.progress_bar)).build();
        // Empty and non-empty URLs swap caption color and overlay, and only non-empty ones take
        // the image's aspect ratio.
        if (url.isEmpty()) {
            holder.setTextColor(R.id.title_tv, getContext().getResources().getColor(R.color.black_33));
            hierarchy.setOverlayImage(getContext().getDrawable(R.color.white));
            loadAdaptiveImage(img, url, getContext().getResources().getDisplayMetrics().widthPixels, getContext(), false);
        } else {
            hierarchy.setOverlayImage(getContext().getDrawable(R.color.release_txt_overly));
            holder.setTextColor(R.id.title_tv, getContext().getResources().getColor(R.color.white));
            img.setImageURI(url);
            loadAdaptiveImage(img, url, getContext().getResources().getDisplayMetrics().widthPixels, getContext(), true);

        }
        img.setHierarchy(hierarchy);
        if (title != null) {
            holder.setText(R.id.title_tv, title);
        }
    }


    public void loadAdaptiveImage(SimpleDraweeView draweeView, String url, int screenWidth, Context context, boolean hasImage) {
        ViewGroup.LayoutParams vParams = draweeView.getLayoutParams();
        // A card without an image is made square up front, since it may never get a final image to
        // size from.
        if (!hasImage) {
            vParams.width = screenWidth;
            vParams.height = screenWidth;
            draweeView.setLayoutParams(vParams);
        }
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

                if (imageInfo == null) {
                    return;
                }
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                // Width is always the screen width; with an image, the height follows its ratio:
                // 1080 wide and a 800x600 image give 1080 * 600 / 800 = 810.
                vParams.width = screenWidth;
                if (hasImage) {
                    vParams.height = (int) ((float) (screenWidth * height) / width);
                } else {
                    vParams.height = screenWidth;
                }
                draweeView.setLayoutParams(vParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace, so the card keeps the size already
                // set.
                throwable.printStackTrace();

            }
        };
        draweeView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(Uri.parse(url)).build());
    }

}
