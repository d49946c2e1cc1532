/*
 * Shows a feed of portrait posts (avatar, bound fields and a grid of up to nine images)
 * interleaved with native express ad rows. Each DataInfo whose type is -1 goes to
 * PortraitAdProvider, any other type to PortraitItemProvider. Tapping a grid image starts
 * PreviewImageActivity for that post. Choosing a dislike reason on an ad deletes its row. Both
 * actions cast the constructor's context to Activity, so it has to be one.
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
import com.fenvevia.tzz.databinding.APortraitItemLayoutBinding;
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
 * List of portrait posts mixed with native ad rows. Rows are routed to a provider by matching
 * getItemType against each provider's getItemViewType().
 */
public class PortraitListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {
    /**
     * Needed as an Activity for the preview intent and for the ad dislike dialog.
     */
    private final Context context;

    public PortraitListAdapter(Context context, List<DataInfo> data) {
        super(data);
        this.context = context;
        addItemProvider(new PortraitItemProvider());
        addItemProvider(new PortraitAdProvider());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }

    @Override
    public int getItemType(@NotNull List<? extends DataInfo> data, int position) {
        // Only -1 marks an ad; 0, 2 or any other value comes back as 1, a post row.
        if (data.get(position).getItemType() == -1) {
            return -1;
        } else
            return 1;
    }

    public class PortraitItemProvider extends BaseItemProvider<DataInfo> {

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            // Binds the inflated row so holder.getBinding() in convert returns it; if that is
            // null, convert draws nothing.
            DataBindingUtil.bind(holder.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo info) {
            APortraitItemLayoutBinding binding;
            if ((binding = (APortraitItemLayoutBinding) holder.getBinding()) == null) {
                return;
            }
            binding.setInfo(info);
            // Forces the bindings to apply right away, so a recycled row does not briefly show the
            // previous post's values.
            binding.executePendingBindings();
            binding.portraitView.setImageURI(info.getUserPic());
            List<String> images = info.getImages();
            if (images == null || images.size() <= 0) {
                // Dropping the adapter keeps a recycled row from showing the previous post's
                // images.
                binding.imgRecyclerView.setAdapter(null);
                return;
            }
            // A fresh grid adapter and listener are created per bind; the tapped index, counted
            // among the shown images, is sent with the post to the preview screen.
            BaseQuickAdapter gridAdapter = new GridAdapter();
            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    Intent intent = PreviewImageActivity.newIntent((Activity) context, position, info);
                    context.startActivity(intent);
                }
            });
            // One image uses a two-column grid and so is drawn larger; more images use three
            // columns.
            if (images.size() == 1) {
                binding.imgRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                binding.imgRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }
            binding.imgRecyclerView.setAdapter(gridAdapter);
            binding.imgRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every grid touch is replayed on the row view, and returning false lets the
                    // grid process it as well.
                    holder.itemView.onTouchEvent(event);
                    return false;
                }
            });
            // Caps the grid at nine: a post with ten images shows images.subList(0, 9), a view
            // over the first nine.
            if (images.size() <= 9) {
                gridAdapter.setList(info.getImages());
            } else {
                gridAdapter.setList(images.subList(0, 9));
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.a_portrait_item_layout;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }


    }

    public class PortraitAdProvider extends BaseItemProvider<DataInfo> {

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
            // Without an ad object the row keeps its inflated layout and nothing is rendered.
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
                        // Reading the layout position at selection time, not bind time, keeps the
                        // index right if rows have shifted since.
                        PortraitListAdapter.this.removeAt(holder.getLayoutPosition());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }
            // Registered before render() so the render callbacks reach this row's container.
            nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onRenderSuccess(float width, float height) {
                    View expressView = nativeAd.getExpressView();
                    if (expressView == null) {
                        return;
                    }
                    // addView throws for a view that still has a parent, so such a view is handed
                    // to Tools.removeFromParent first.
                    if (expressView.getParent() != null) {
                        Tools.removeFromParent(expressView);
                    }
                    if (adView.getChildCount() > 0 && adView.getChildAt(0) == expressView) {
                        return;
                    }
                    // Removes anything else first, such as the express view of an ad bound earlier
                    // to this reused row.
                    if (adView.getChildCount() > 0) {
                        adView.removeAllViews();
                    }
                    adView.addView(expressView);

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Render failures are only logged and the container is left unchanged.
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
