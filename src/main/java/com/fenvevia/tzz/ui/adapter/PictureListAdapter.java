/*
 * Shows a feed that mixes posts (avatar, bound fields and a grid of up to nine images) with native
 * express ad rows. getItemType folds each DataInfo's own type into -1 for ads or 1 for everything
 * else, and the row is drawn by the provider with that value. Tapping a grid image opens
 * PreviewImageActivity for that post. Choosing a reason in an ad's dislike dialog removes that
 * row. The context given to the constructor is cast to Activity for both, so it must be one.
 */
package com.fenvevia.tzz.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.fenvevia.tzz.databinding.APictureItemLayoutBinding;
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
 * List of picture posts mixed with native ad rows. Each row is drawn by the provider whose getItemViewType()
 * matches the type from getItemType.
 */
public class PictureListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {

    /**
     * Used for the Activity casts when starting the preview screen and when attaching the ad
     * dislike dialog.
     */
    private final Context context;

    public PictureListAdapter(Context context, List<DataInfo> data) {
        super(data);
        this.context = context;
        // Providers are matched by the value of getItemViewType(): 1 for picture posts and -1 for ads.
        addItemProvider(new PictureItemProvider());
        addItemProvider(new PictureAdProvider());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }

    @Override
    public int getItemType(@NotNull List<? extends DataInfo> data, int position) {
        // Any value other than -1 is drawn as a post; an item type of 0 or 3, for example, returns
        // 1 and goes to PictureItemProvider.
        if (data.get(position).getItemType() == -1) {
            return -1;
        } else
            return 1;
    }

    public class PictureItemProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            // Attaches a data binding to the inflated row so convert can read it back through
            // holder.getBinding(); without one, convert returns early and the row stays unfilled.
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            APictureItemLayoutBinding binding;
            if ((binding = (APictureItemLayoutBinding) holder.getBinding()) == null)
                return;
            binding.setInfo(info);
            // Applies the bound values now rather than on the next frame, so a recycled row never
            // lays out with the previous post's text.
            binding.executePendingBindings();
            binding.portraitSdv.setImageURI(info.getUserPic());

            List<String> images = info.getImages();
            if (images == null || images.isEmpty()) {
                // A recycled row would otherwise keep the previous post's image grid.
                binding.imgRv.setAdapter(null);
                return;
            }
            // A new grid adapter and listener are made on each bind; the click position is the
            // image's index among the shown images and goes with the whole post to the preview
            // screen.
            BaseQuickAdapter gridAdapter = new GridAdapter();
            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    Intent intent = PreviewImageActivity.newIntent((Activity) context, position, info);
                    context.startActivity(intent);
                }
            });
            // A single image gets two columns so it is drawn wider; two or more images get three.
            if (images.size() == 1) {
                binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }
            binding.imgRv.setAdapter(gridAdapter);
            binding.imgRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each touch on the grid is also passed to the row view, and returning false
                    // lets the grid handle it too, so presses reach both.
                    holder.itemView.onTouchEvent(event);
                    return false;
                }
            });
            // At most nine images are shown: with twelve, subList(0, 9) passes the first nine as a
            // view backed by the post's list.
            if (images.size() <= 9) {
                gridAdapter.setList(info.getImages());
            } else {
                gridAdapter.setList(info.getImages().subList(0, 9));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_picture_item_layout;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

    public class PictureAdProvider extends BaseItemProvider<DataInfo> {

        @Override
        public int getLayoutId() {
            return R.layout.a_ad_item_layout;
        }

        @Override
        public int getItemViewType() {
            return -1;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            FrameLayout adView = holder.getView(R.id.ad_container);
            GMNativeAd nativeAd = (GMNativeAd) info.getAdView();
            // A row without an ad object is left as inflated, with no listener set and no render
            // call.
            if (nativeAd == null) {
                return;
            }
            if (nativeAd.hasDislike()) {
                nativeAd.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, @Nullable String value) {
                        // The position is read when a reason is picked, not at bind time, so the
                        // removed index follows rows added or removed since.
                        PictureListAdapter.this.removeAt(holder.getLayoutPosition());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }
            // The listener is set before the render() call at the end so the render result reaches
            // this row's container.
            nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onRenderSuccess(float width, float height) {
                    View expressView = nativeAd.getExpressView();
                    if (expressView == null) {
                        return;
                    }
                    // ViewGroup.addView throws if the child still has a parent, so an attached
                    // express view is handed to Tools.removeFromParent first.
                    if (expressView.getParent() != null) {
                        Tools.removeFromParent(expressView);
                    }
                    if (adView.getChildCount() > 0 && adView.getChildAt(0) == expressView) {
                        return;
                    }
                    // Clears other content, such as an express view left by a different ad bound
                    // earlier to this recycled row, so one ad shows.
                    if (adView.getChildCount() > 0) {
                        adView.removeAllViews();
                    }
                    adView.addView(expressView);

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // A failed render is only logged; the container keeps what it held.
                    Log.i("dssss", "onRenderFail: " + msg);

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }
            });
            nativeAd.render();
        }
    }
}
