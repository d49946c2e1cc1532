/*
 * Renders a wallpaper feed mixed with native express ads from the ad SDK. getItemType sends items
 * with itemType -1 to the ad provider and all other items to the wallpaper provider. Wallpaper
 * rows bind the DataInfo and size the picture from the stored width and height, or from the
 * decoded image when those are unknown; they then set the uploader's portrait. Ad rows render the
 * ad object held in the item and, once rendering succeeds, move its view into the row's container.
 * Picking a dislike option removes the ad row.
 */
package com.fenvevia.tzz.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.databinding.WallpaperImgGridItemBinding;
import com.fenvevia.tzz.utils.Tools;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WallpaperListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {


    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> list) {
        return new BaseLoadMoreModule(list);
    }

    public class WallpaperItemProvider extends BaseItemProvider<DataInfo> {


        @Override
        public int getLayoutId() {
            return R.layout.wallpaper_img_grid_item;
        }

        @Override
        public void onViewHolderCreated(@NonNull BaseViewHolder helper, int viewType) {
            super.onViewHolderCreated(helper, viewType);
            DataBindingUtil.bind(helper.itemView);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DataInfo item) {
            WallpaperImgGridItemBinding binding = (WallpaperImgGridItemBinding) helper.getBinding();
            if (binding != null) {
                binding.setDataInfo(item);
                binding.executePendingBindings();
            }
            SimpleDraweeView imgItemSdv = helper.getView(R.id.img_item_sdv);
            //如果已有图片的宽高，则直接加载，否则通过监听来设置aspectRatio
            if(item.getImgWidth() != 0f && item.getImgHeight() != 0f){
                // Example: a width of 720 and a height of 1280 give 0.5625, so the view's height
                // becomes its width divided by 0.5625.
                float v = item.getImgWidth() / item.getImgHeight();
                imgItemSdv.setAspectRatio(v);
                imgItemSdv.setImageURI(item.getTitlePic());
            }else {
                // With no stored dimensions, the view gets a controller whose listener fixes the
                // ratio after the image decodes, so the cell resizes once the image arrives.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(item.getTitlePic())
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                super.onFinalImageSet(id, imageInfo, animatable);
                                // A null imageInfo leaves the view's current aspect ratio
                                // unchanged.
                                if (imageInfo == null) {
                                    return;
                                }
                                int imageHeight = imageInfo.getHeight();
                                int imageWidth = imageInfo.getWidth();
                                // The float cast keeps the fraction; for example, 1080 / 1920
                                // gives 0.5625 rather than the integer 0.
                                float aspectRatio = imageWidth / (float) imageHeight;
                                imgItemSdv.setAspectRatio(aspectRatio);
                            }
                        })
                        .build();
                imgItemSdv.setController(controller);
            }
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.user_portrait_sdv);
            String userPic = item.getUserPic();
            // A null userPic clears the portrait view, so a recycled row shows no earlier picture.
            if(userPic != null){
                simpleDraweeView.setImageURI(userPic);
            } else {
                simpleDraweeView.setImageURI((String) null);
            }
        }

        @Override
        public int getItemViewType() {
            // Must match the 1 that getItemType returns for non-ad items.
            return 1;
        }
    }

    /**
     * Builds the ad rows: the item carries a native ad object in place of wallpaper data, and
     * convert wires that object's dislike and render callbacks before starting rendering.
     */
    public class AdItemProvider extends BaseItemProvider<DataInfo> {



        @Override
        public void convert(@NotNull final BaseViewHolder holder, DataInfo data) {
            // 找到广告容器
            FrameLayout adContainer = (FrameLayout) holder.getView(R.id.ad_container);
            // 加载原生模板广告的代码
            // 获取广告对象并渲染
            GMNativeAd gmNativeAd = (GMNativeAd) data.getAdView();
            // An item with no ad object returns before any callback is set or render is called, so
            // the container keeps whatever it already held.
            if (gmNativeAd == null) {
                return;
            }
            // 设置不喜欢的时候的回调
            if (gmNativeAd.hasDislike()) {
                // The cast requires the adapter's context to be an Activity, because the SDK
                // receives it as one.
                gmNativeAd.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int i, @Nullable String s) {
                        // Removes this ad row at its current layout position, so each later row
                        // moves up by one.
                        removeAt(holder.getLayoutPosition());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }
            // 渲染后的广告监听，将内容添加到广告位
            gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onRenderSuccess(float v, float v1) {
                    View expressView = gmNativeAd.getExpressView();
                    if (expressView == null) {
                        return;
                    }
                    // The ad view may still sit in another container, for example a recycled row
                    // that showed this ad before. Android lets a view have only one parent, and
                    // addView throws if the child already has one, so the view is detached first.
                    if (expressView.getParent() != null) {
                        Tools.removeFromParent(expressView);
                    }
                    if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) == expressView) {
                        return;
                    }
                    // Clears an earlier ad left in this recycled container, so that only one ad
                    // view is shown.
                    if (adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                    adContainer.addView(expressView);
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    // Render failures are only logged, and the container is left as it was.
                    Log.i("dssss", "onRenderFail: " + s);
                }
            });
            // 调用render触发广告展示
            gmNativeAd.render();
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_ad_item_screen_layout;
        }

        @Override
        public int getItemViewType() {
            // Matches the -1 that getItemType returns for ad items.
            return -1;
        }
    }

    /**
     * Registers both row providers and hands the given list to the base adapter as its data.
     */
    public WallpaperListAdapter(Context context, List<DataInfo> mDataList) {
        super(mDataList);
        addItemProvider(new WallpaperItemProvider());
        addItemProvider(new AdItemProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends DataInfo> list, int i) {
        DataInfo dataInfo = list.get(i);
        if(dataInfo.getItemType() == -1) {
            return -1;
        }
            return 1;
    }

}
