/*
 * Renders a load-more feed of DataInfo posts in several row layouts, chosen by each post's content
 * type. getItemType turns the content type into a view type, and the adapter hands the row to the
 * registered provider with that view type: wallpaper, portrait, picture, moments or ad. The
 * moments, picture and portrait providers each build a fresh three-column nested grid of at most
 * nine images whose taps open PreviewImageActivity. The wallpaper provider shows at most three
 * images whose taps open DetailWallpaperActivity. Each registered provider except the ad one
 * attaches a data binding when its holder is created and reads it back in convert.
 */
package com.fenvevia.tzz.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeReleaseAndLikeAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {

    /**
     * The five providers registered here cover view types 5, 1, 2, 3 and -1, which are exactly the
     * values getItemType can return.
     */
    public HomeReleaseAndLikeAdapter(List<DataInfo> data) {
        super(data);
        addItemProvider(new MomentsItemProvider());
        addItemProvider(new WallpaperItemProvider());
        addItemProvider(new PortraitItemProvider());
        addItemProvider(new PictureItemProvider());
        addItemProvider(new AdItemProvider());
    }



    @Override
    public int getItemType(@NotNull List<? extends DataInfo> data, int position) {
        // Content types -1, 1, 2 and 3 pass through unchanged; any other value, for example 0 or
        // 7, becomes 5 and is drawn by MomentsItemProvider.
        switch (data.get(position).getContentType()) {
            case -1:
                return -1;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 5;
        }
    }


    public static class TextItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_text_item_layout;
        }
        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {
            ATextItemLayoutBinding binding = (ATextItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setInfo(item);
                binding.executePendingBindings();
                String userPic = item.getUserPic();
                String titlePic = item.getTitlePic();
                if (userPic != null && !userPic.isEmpty()) {
                    binding.imageView.setImageURI(item.getUserPic());
                }
                if (titlePic != null && !titlePic.isEmpty()) {
                    binding.portraitView.setImageURI(item.getTitlePic());
                }
                binding.timeTv.setSelected(item.getIsLike() != 0);
            }
        }
    }


    /**
     * Draws view type 5, the fallback for every content type not matched in getItemType, using the
     * moments layout with the poster's portrait and an image grid.
     */
    public static class MomentsItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return 5;
        }

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            // Creates the binding for the new row view; convert relies on it and leaves the row
            // untouched when getBinding returns null.
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {
            AMomentsItemLayoutBinding binding = (AMomentsItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setInfo(item);
                // Pending binding expressions run now, so a recycled row shows this post's values
                // rather than the previous ones.
                binding.executePendingBindings();
                binding.portraitSdv.setImageURI(item.getUserPic());
                // A new GridAdapter is built on every bind and replaces the nested list's adapter,
                // so no image state carries over from the post this row showed before.
                GridAdapter imageAdapter = new GridAdapter();
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // The tapped position indexes the shown images, which are the first
                        // entries of the item's image list, so it matches the same index there.
                        // The cast assumes the provider's context is an Activity.
                        Intent intent = PreviewImageActivity.newIntent((Activity) context, position,item);
                        context.startActivity(intent);
                    }
                });
                // Three spans per row, so nine images fill three rows.
                binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.imgRv.setAdapter(imageAdapter);
                binding.imgRv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Each touch on the nested grid is also fed to the outer row view, so the
                        // row can react to presses over the image area. Returning false leaves the
                        // event unconsumed, so the grid's own touch handling and item clicks still
                        // run.
                        helper.itemView.onTouchEvent(event);
                        return false;
                    }
                });
                List<String> imageList = item.getImages();
                if (imageList != null && !imageList.isEmpty()) {
                    // The grid shows at most nine images: a list of 12 is cut to indexes 0 to 8
                    // with subList, which is a view over the original list. A null or empty list
                    // leaves the new adapter empty.
                    if (imageList.size() <= 9) {
                        imageAdapter.setList(item.getImages());
                    } else {
                        imageAdapter.setList(imageList.subList(0, 9));
                    }
                }
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.a_moments_item_layout;
        }
    }

    /**
     * Draws view type 3 with the picture layout. Its binding, nine-image cap and preview-on-tap
     * grid work the same way as in MomentsItemProvider.
     */
    public static class PictureItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_picture_item_layout;
        }
        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {
            APictureItemLayoutBinding binding = (APictureItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setInfo(item);
                binding.executePendingBindings();
                binding.portraitSdv.setImageURI(item.getUserPic());
                GridAdapter imageAdapter = new GridAdapter();
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        Intent intent = PreviewImageActivity.newIntent((Activity) context, position,item);
                        context.startActivity(intent);
                    }
                });
                binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.imgRv.setAdapter(imageAdapter);
                binding.imgRv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        helper.itemView.onTouchEvent(event);
                        return false;
                    }
                });
                List<String> imageList = item.getImages();
                if (imageList != null && !imageList.isEmpty()) {
                    if (imageList.size() <= 9) {
                        // Lists of up to nine images, for instance 4, are shown as they are;
                        // longer ones are cut to the first nine.
                        imageAdapter.setList(imageList);
                    } else {
                        imageAdapter.setList(imageList.subList(0, 9));
                    }
                }
            }
        }
    }

    /**
     * Draws view type 2 with the portrait layout, again with a three-column grid of at most nine
     * images that opens PreviewImageActivity on tap. Here the grid lives in imgRecyclerView.
     */
    public static class PortraitItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_portrait_item_layout;
        }
        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {
            APortraitItemLayoutBinding binding = (APortraitItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setInfo(item);
                binding.executePendingBindings();
                // In this layout the poster's picture goes to portraitView rather than
                // portraitSdv.
                binding.portraitView.setImageURI(item.getUserPic());
                GridAdapter imageAdapter = new GridAdapter();
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        Intent intent = PreviewImageActivity.newIntent((Activity) context, position,item);
                        context.startActivity(intent);
                    }
                });
                binding.imgRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.imgRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        helper.itemView.onTouchEvent(event);
                        return false;
                    }
                });
                binding.imgRecyclerView.setAdapter(imageAdapter);
                List<String> imageList = item.getImages();
                if (imageList != null && !imageList.isEmpty()) {
                    if (imageList.size() <= 9) {
                        imageAdapter.setList(imageList);
                    } else {
                        imageAdapter.setList(imageList.subList(0, 9));
                    }
                }
            }

        }
    }

    /**
     * Draws view type 1 with the wallpaper layout: a short grid of up to three images, and any tap
     * opens DetailWallpaperActivity for the whole post.
     */
    public static class WallpaperItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_wallpaper_item_layout;
        }

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {
            AWallpaperItemLayoutBinding binding = (AWallpaperItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setDataInfo(item);
                binding.executePendingBindings();
                binding.portraitView.setImageURI(item.getUserPic());
                // WallpaperItemAdapter takes the place of GridAdapter here; as in the other
                // providers, a new one is made on every bind.
                WallpaperItemAdapter imageAdapter = new WallpaperItemAdapter();
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // Builds the detail screen from the post's id, page origin and class id,
                        // plus the uid extra of the hosting Activity's own intent. The tapped
                        // position is not passed, so every image opens the same post. Both casts
                        // assume context is an Activity.
                        Intent intent = DetailWallpaperActivity.createIntent((Activity) context,item.getxId(),"",item.getPageFrom(),item.getClassId(),((Activity)context).getIntent().getStringExtra("uid"),"","2","");
                        context.startActivity(intent);
                    }
                });
                binding.imageList.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        helper.itemView.onTouchEvent(event);
                        return false;
                    }
                });
                binding.imageList.setAdapter(imageAdapter);
                List<String> imageList = item.getImages();
                if (imageList != null && !imageList.isEmpty()) {
                    int size = imageList.size();
                    // Exactly one image gives a two-span grid, and any larger count gives three
                    // spans; for example, 4 images use 3 spans.
                    if (size == 1) {
                        binding.imageList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else {
                        binding.imageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    }
                    // Only the first three images are shown, so a list of five is cut to indexes 0
                    // to 2. When the list is null or empty, neither a layout manager nor data is
                    // set here.
                    if (size > 3) {
                        imageAdapter.setList(imageList.subList(0, 3));
                    } else {
                        imageAdapter.setList(imageList);
                    }
                }
            }
        }
    }

    /**
     * Draws view type -1, returned for content type -1, with the ad layout; it creates no data
     * binding and puts no post data into the row.
     */
    public static class AdItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return -1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_ad_item_layout;
        }
        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {

        }
    }

}
