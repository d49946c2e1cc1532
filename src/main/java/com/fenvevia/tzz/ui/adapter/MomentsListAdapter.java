/*
 * Shows a feed that mixes user posts with native ads, with one item provider for each kind.
 * getItemType maps each DataInfo to 1 for a post or -1 for an ad, and BaseProviderMultiAdapter
 * passes each row to the provider whose getItemViewType returns that value. Post rows bind through
 * data binding and nest an image grid that opens a preview when tapped. Ad rows render the
 * GMNativeAd held in the item into the row's container, and the row is removed when the user
 * dislikes the ad.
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MomentsListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {

    public MomentsListAdapter(List<DataInfo> data) {
        super(data);
        //动态条目和广告条目分别由各自的 BaseItemProvider 处理
        addItemProvider(new MomentsItemProvider());
        addItemProvider(new AdItemProvider());

    }

    @Override
    public int getItemType(@NonNull List<? extends DataInfo> data, int position) {
        // Any item type other than -1 is treated as a post, so types such as 0 or 2 also go to
        // MomentsItemProvider. The two return values must match the providers' getItemViewType.
        if (data.get(position).getItemType() == -1) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Static nested class, so it reaches the adapter only through the inherited context and
     * getContext(), not through MomentsListAdapter.this.
     */
    public static class MomentsItemProvider extends BaseItemProvider<DataInfo> {
        //用于绑定数据
        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo data) {
            // The binding comes from onViewHolderCreated; a null result leaves the row unbound.
            AMomentsItemLayoutBinding binding = (AMomentsItemLayoutBinding) holder.getBinding();
            if (binding != null) {
                binding.setInfo(data);
                binding.executePendingBindings();
                binding.portraitSdv.setImageURI(data.getUserPic());

                if (data.getImages() != null) {
                    // A new GridAdapter is built on every bind, so its click listener always
                    // captures the data passed to this bind.
                    GridAdapter gridAdapter = new GridAdapter();
                    gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                            //点击图片后跳转到 PreviewImageActivity，从点击的位置开始预览
                            Intent intent = PreviewImageActivity.newIntent((Activity) context, position, data);
                            context.startActivity(intent);
                        }
                    });
                    gridAdapter.setList(data.getImages());
                    //如果当前图片的数量是1，则显示两个格子
                    if (data.getImages().size() == 1) {
                        binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else if (data.getImages().size() > 1) {
                        // Two or more images get three columns. An empty image list sets no layout
                        // manager, so the view keeps the one it already had.
                        binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    }
                    binding.imgRv.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            //将触摸事件传给整个条目
                            holder.itemView.onTouchEvent(motionEvent);
                            // Returning false leaves the event unconsumed, so the inner
                            // RecyclerView still handles scrolling and taps on its own images.
                            return false;
                        }
                    });
                    binding.imgRv.setAdapter(gridAdapter);
                } else {
                    // A post with no images clears the adapter, so a reused row shows no grid left
                    // over from an earlier post.
                    binding.imgRv.setAdapter(null);
                }
            }
        }

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
            // Attaches the AMomentsItemLayoutBinding that convert reads through
            // holder.getBinding().
            DataBindingUtil.bind(holder.itemView);
        }

        //对应provider的唯一标识
        @Override
        public int getItemViewType() {
            // Must equal the 1 that getItemType returns for posts.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_moments_item_layout;
        }
    }

    /**
     * Inner, not static, so the dislike callback can call MomentsListAdapter.this.removeAt.
     */
    public class AdItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public void convert(@NotNull BaseViewHolder holder, DataInfo item) {
            FrameLayout adContainer = holder.getView(R.id.ad_container);
            // Ad rows carry the ad object in getAdView. A null ad returns early and leaves the
            // container as it was.
            GMNativeAd gmNativeAd = (GMNativeAd) item.getAdView();
            if (gmNativeAd == null) return;
            // 广告支持 dislike 时设置回调
            if (gmNativeAd.hasDislike()) {
                // The cast requires the adapter's context to be an Activity.
                gmNativeAd.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, @Nullable String value) {
                        // 用户选择 dislike 原因后，移除广告展示
                        MomentsListAdapter.this.removeAt(holder.getLayoutPosition());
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
            // 监听广告渲染 展示 及 点击
            gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    // 获取view进行展示
                    View adView = gmNativeAd.getExpressView();
                    if (adView == null) {
                        return;
                    }
                    // 广告view已有父控件时先移出
                    if (adView.getParent() != null) {
                        // addView throws for a view that already has a parent, so the express view
                        // is detached first.
                        Tools.removeFromParent(adView);
                    }
                    // 已经添加在当前容器中则不再处理
                    if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) == adView) {
                        return;
                    }
                    // 已经有了就删除了
                    if (adContainer.getChildCount() > 0) {
                        // Clears any other ad view still in this container, so it holds at most
                        // one child.
                        adContainer.removeAllViews();
                    }
                    adContainer.addView(adView);
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    // A failed render is only logged, and the container keeps whatever it showed
                    // before.
                    Log.i("dssss", "onRenderFail: " + s);
                }
            });
            // 调用render进行渲染
            gmNativeAd.render();

        }

        @Override
        public int getItemViewType() {
            // Must equal the -1 that getItemType returns for ads.
            return -1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_ad_item_layout;
        }
    }
}
