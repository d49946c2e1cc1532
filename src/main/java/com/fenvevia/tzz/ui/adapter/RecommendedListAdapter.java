/*
 * Binds a mixed feed of DataInfo rows in a RecyclerView, choosing a layout for each row from its
 * content type. getItemType turns each row's content type into a view type, and the library hands
 * the row to the registered provider whose getItemViewType returns that value. Each provider fills
 * its data-binding layout and, for image rows, builds a nested grid adapter capped at a fixed
 * number of images. Image taps start a preview or detail activity, ad rows render a native express
 * ad into a container, and the load-more module supports paging.
 */
package com.fenvevia.tzz.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.databinding.AMomentsItemLayoutBinding;
import com.fenvevia.tzz.databinding.APictureItemLayoutBinding;
import com.fenvevia.tzz.databinding.APortraitItemLayoutBinding;
import com.fenvevia.tzz.databinding.ATextItemLayoutBinding;
import com.fenvevia.tzz.databinding.AWallpaperItemLayoutBinding;
import com.fenvevia.tzz.ui.detail.DetailWallpaperActivity;
import com.fenvevia.tzz.ui.detail.commonly.PreviewImageActivity;
import com.fenvevia.tzz.utils.Tools;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Feed adapter with several row types. Each row's content type picks one of the providers passed
 * to addItemProvider in the constructor. Ad rows carry a native ad object in place of content.
 */
public class RecommendedListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {

    /**
     * Page tag given at construction; WallpaperProvider passes it on to the wallpaper detail
     * screen, which is why that provider is an inner class.
     */
    public String fromPage;

    /**
     * Registers five providers before storing fromPage; a row's view type needs a registered
     * provider whose getItemViewType returns the same value.
     */
    public RecommendedListAdapter(List<DataInfo> data, String fromPage) {
        super(data);
        addItemProvider(new MomentsProvider());
        addItemProvider(new WallpaperProvider());
        addItemProvider(new PortraitProvider());
        addItemProvider(new PictureProvider());
        addItemProvider(new AdProvider());
        this.fromPage = fromPage;
    }

    /**
     * Supplies the load-more module that LoadMoreModule asks for, built around the adapter the
     * library passes in.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        return new BaseLoadMoreModule(adapter);
    }

    /**
     * Maps content types 1, 2 and 3 and the ad marker -1 to themselves and every other value to 5,
     * so an unknown type such as 0 or 7 falls back to the moments layout.
     */
    @Override
    public int getItemType(@NotNull List<? extends DataInfo> data, int position) {
        int itemType;
        switch (data.get(position).getContentType()) {
            case 1:
                itemType = 1;
                break;
            case 2:
                itemType = 2;
                break;
            case 3:
                itemType = 3;
                break;
            case -1:
                itemType = -1;
                break;
            default:
                itemType = 5;
                break;
        }
        return itemType;
    }

    /**
     * Static provider for view type 5, the fallback of getItemType: a header plus a grid of up to
     * nine images.
     */
    public static class MomentsProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
            // Attaches a data binding to the new row view so that convert can read it back through
            // holder.getBinding().
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            AMomentsItemLayoutBinding binding = (AMomentsItemLayoutBinding) holder.getBinding();
            // A row view without a binding is left as it is.
            if (binding == null) return;

            binding.setInfo(info);
            // Applies the bound values now, so a recycled row shows this item's values before it
            // is drawn.
            binding.executePendingBindings();

            // Set visible on every bind, so no hidden state from an earlier use of the recycled
            // row view remains.
            binding.labelLayout.getRoot().setVisibility(View.VISIBLE);

            binding.portraitSdv.setImageURI(info.getUserPic());
            List imgList = info.getImages();

            // With no images, the grid is cleared and nothing further is set up for it.
            if (imgList == null || imgList.isEmpty()) {
                binding.imgRv.setAdapter(null);
                return;
            }

            // A fresh grid adapter is built on each bind, so the nested list never keeps images or
            // click handlers from the previous item.
            GridAdapter imgAdapter = new GridAdapter();

            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    // Passes the tapped image's index and the whole item to the preview screen;
                    // the cast requires the provider's context to be an Activity.
                    Intent intent = PreviewImageActivity.newIntent((Activity) context, position, info);
                    context.startActivity(intent);
                }
            });

            // One image sits in a two-column grid and so takes half the row; two or more images
            // use three columns.
            if (imgList.size() == 1) {
                binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }

            binding.imgRv.setAdapter(imgAdapter);
            // Forwards touches on the inner grid to the row view as well; returning false leaves
            // the event unconsumed, so the grid still handles it and its image clicks still fire.
            binding.imgRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    holder.itemView.onTouchEvent(event);

                    return false;
                }
            });

            // Shows at most nine images: twelve images give subList(0, 9), a view of the first
            // nine that is backed by the item's own list.
            if (imgList.size() > 9) {
                imgAdapter.setList(imgList.subList(0, 9));
            } else {
                imgAdapter.setList(info.getImages());
            }
        }

        /**
         * Must equal the fallback value of getItemType so that unknown content types land here.
         */
        @Override
        public int getItemViewType() {
            return 5;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_moments_item_layout;
        }
    }

    /**
     * Inner, not static, because its click handler reads the adapter's fromPage.
     */
    public class WallpaperProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            AWallpaperItemLayoutBinding binding = (AWallpaperItemLayoutBinding) holder.getBinding();
            if (binding == null) return;

            binding.setDataInfo(info);
            binding.executePendingBindings();

            binding.portraitView.setImageURI(info.getUserPic());

            binding.labelLayout.getRoot().setVisibility(View.VISIBLE);

            WallpaperItemAdapter imageAdapter = new WallpaperItemAdapter();
            // Each image in the row opens the same wallpaper detail for this item, since the
            // tapped position is not passed on.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    Intent intent = DetailWallpaperActivity.createIntent((Activity) context, info.getxId(),
                            "", info.getPageFrom(), info.getClassId(), "",
                            "", fromPage,"");
                    context.startActivity(intent);
                }
            });

            //把触摸事件交给条目视图处理
            binding.imageList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    holder.itemView.onTouchEvent(event);

                    return false;
                }
            });

            // The adapter is attached before the image check, so a row without images shows an
            // empty grid and its layout manager is left as it was.
            binding.imageList.setAdapter(imageAdapter);

            List imgList = info.getImages();
            if (imgList == null || imgList.isEmpty()) return;

            int size = imgList.size();

            // One image uses two columns, more than one use three.
            if (size == 1) {
                binding.imageList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                binding.imageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }

            //只展示3张图片
            if (size > 3) {
                imageAdapter.setList(imgList.subList(0, 3));
            } else {
                imageAdapter.setList(imgList);
            }
        }

        /**
         * Matches content type 1 from getItemType.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_wallpaper_item_layout;
        }
    }

    /**
     * Static provider for content type 2: a fixed three-column grid of up to nine images.
     */
    public static class PortraitProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            APortraitItemLayoutBinding binding = (APortraitItemLayoutBinding) holder.getBinding();
            if (binding == null) return;

            binding.setInfo(info);
            binding.executePendingBindings();

            binding.portraitView.setImageURI(info.getUserPic());

            binding.labelLayout.getRoot().setVisibility(View.VISIBLE);

            GridAdapter imgAdapter = new GridAdapter();
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    Intent intent = PreviewImageActivity.newIntent((Activity) context, position, info);
                    context.startActivity(intent);
                }
            });

            // Three columns whatever the image count, unlike the moments and wallpaper rows.
            binding.imgRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.imgRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    holder.itemView.onTouchEvent(event);

                    return false;
                }
            });

            binding.imgRecyclerView.setAdapter(imgAdapter);

            List imgList = info.getImages();
            // Without images the newly attached adapter stays empty, so nothing from the recycled
            // row's previous item is shown in the grid.
            if (imgList == null || imgList.isEmpty()) return;

            // Caps the grid at nine images, e.g. fifteen images show the first nine.
            if (imgList.size() > 9) {
                imgAdapter.setList(imgList.subList(0, 9));
            } else {
                imgAdapter.setList(imgList);
            }
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_portrait_item_layout;
        }
    }

    /**
     * Static provider for content type 3; it binds the same way as PortraitProvider but with its
     * own layout.
     */
    public static class PictureProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            APictureItemLayoutBinding binding = (APictureItemLayoutBinding) holder.getBinding();

            if (binding == null) return;

            binding.setInfo(info);
            binding.executePendingBindings();
            binding.portraitSdv.setImageURI(info.getUserPic());

            binding.labelLayout.getRoot().setVisibility(View.VISIBLE);

            GridAdapter imgAdapter = new GridAdapter();
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    Intent intent = PreviewImageActivity.newIntent((Activity) context, position, info);
                    context.startActivity(intent);
                }
            });

            // Fixed three-column grid; the adapter is attached before the image check, so an item
            // without images shows an empty grid.
            binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

            binding.imgRv.setAdapter(imgAdapter);
            binding.imgRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    holder.itemView.onTouchEvent(event);

                    return false;
                }
            });

            List imgList = info.getImages();
            if (imgList == null || imgList.isEmpty()) return;

            if (imgList.size() > 9) {
                imgAdapter.setList(imgList.subList(0, 9));
            } else {
                imgAdapter.setList(imgList);
            }
        }

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_picture_item_layout;
        }
    }

    /**
     * Static provider for view type 4 with a text layout; it sets images only when their paths are
     * present.
     */
    public static class TextProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            ATextItemLayoutBinding binding = (ATextItemLayoutBinding) holder.getBinding();

            if (binding == null) return;

            binding.setInfo(info);
            binding.executePendingBindings();

            String userPic = info.getUserPic();
            String titlePic = info.getTitlePic();

            // A null or empty path skips the call, leaving that image view as it was.
            if (userPic != null && !userPic.isEmpty()) {
                binding.imageView.setImageURI(info.getUserPic());
            }

            if (titlePic != null && !titlePic.isEmpty()) {
                binding.portraitView.setImageURI(info.getTitlePic());
            }

            // Any nonzero isLike marks the view as selected, e.g. 1 selects it and 0 clears it.
            binding.timeTv.setSelected(info.getIsLike() != 0);
        }

        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_text_item_layout;
        }
    }

    /**
     * Inner, not static, because the dislike callback calls the adapter's removeAt; ad rows carry
     * a GMNativeAd in the adView field of DataInfo.
     */
    public class AdProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void convert(@NotNull final BaseViewHolder holder, DataInfo item) {
            final FrameLayout adContainer = (FrameLayout) holder.getView(R.id.ad_container);
            // The cast requires the adView of each type -1 row to be a GMNativeAd; a row with no
            // ad gets no listeners and no render.
            final GMNativeAd ad = (GMNativeAd) item.getAdView();

            if (ad == null) {
                return;
            }

            //监听用户点击不喜欢弹框中具体选项时的回调
            if (ad.hasDislike()) {
                // Picking a dislike reason removes the ad row at the holder's current layout
                // position; the cast needs an Activity context.
                ad.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, @Nullable String value) {
                        removeAt(holder.getLayoutPosition());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
            }

            // Both listeners are set before render() at the end of convert, so the render result
            // reaches this listener.
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    // Puts the rendered express view into this row's container.
                    View adView = ad.getExpressView();

                    if (adView == null) {
                        return;
                    }

                    // Detaches the view from any other parent first, since a view can have only
                    // one parent and addView throws if it already has one.
                    if (adView.getParent() != null) {
                        Tools.removeFromParent(adView);
                    }

                    if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) == adView) {
                        return;
                    }

                    // Clears whatever an earlier bind of this recycled row put in the container,
                    // so only this ad shows.
                    if (adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }

                    adContainer.addView(adView);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // A failed render is only logged, and the container keeps what it had.
                    Log.i("dssss", "onRenderFail: " + msg);
                }
            });

            // Starts rendering; the result arrives through onRenderSuccess or onRenderFail above.
            ad.render();
        }

        /**
         * Matches the ad marker -1 from getItemType.
         */
        @Override
        public int getItemViewType() {
            return -1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_ad_item_layout;
        }
    }
}
