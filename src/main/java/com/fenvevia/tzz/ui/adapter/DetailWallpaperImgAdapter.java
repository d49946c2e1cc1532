/*
 * Shows each wallpaper entry as a row holding its own ViewPager2 of preview images, and supports
 * paging through the load-more module. Each bind builds a new page adapter for that entry's
 * preview list. A tap on a page calls clickListener. A page change calls positionListener with the
 * page index. Both listeners are used without null checks, so they must be set before the user
 * taps or swipes. Rows with a null or empty preview list leave the pager as it was.
 */
package com.fenvevia.tzz.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DetailWallpaperImgAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> implements LoadMoreModule {

    public GetPosition positionListener;

    /**
     * Replaced on every bind, so it refers to the adapter of the row bound most recently, not to a
     * particular row.
     */
    public DetailWallpaperImgViewPagerAdapter viewPagerAdapter;

    public DetailWallpaperImgAdapter() {
        super(R.layout.detail_wallpaper_item_layout);
    }

    public void setClickListener(Click clickListener) {
        this.clickListener = clickListener;
    }

    public Click clickListener;

    public void setPositionListener(GetPosition positionListener) {
        this.positionListener = positionListener;
    }

    public interface GetPosition {
        /**
         * Receives the page index within the row's preview pager, not the row's position in the
         * list.
         */
        void onPageSelected2(int position);
    }

    public interface Click {
        void onItemClicked();
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder baseViewHolder, DataInfo item) {
        List<String> preview = item.getPreview();

        if (preview != null && preview.size() > 0) {
            ViewPager2 vp = baseViewHolder.findView(R.id.vp2);
            viewPagerAdapter = new DetailWallpaperImgViewPagerAdapter();
            viewPagerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    clickListener.onItemClicked();
                }
            });
            // The callback from the previous bind is kept as a tag on the pager. Removing it first
            // stops a recycled pager from reporting each page change once for every time it was
            // bound.
            Object oldCallback = vp.getTag(R.id.vp2);
            if (oldCallback instanceof ViewPager2.OnPageChangeCallback) {
                vp.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldCallback);
            }
            ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    positionListener.onPageSelected2(position);

                }
            };
            vp.registerOnPageChangeCallback(pageCallback);
            // Storing the new callback here is what lets the next bind of this view find and
            // remove it.
            vp.setTag(R.id.vp2, pageCallback);
            viewPagerAdapter.setList(item.getPreview());
            // The list is filled before the adapter is attached, so the pager shows its pages at
            // once.
            vp.setAdapter(viewPagerAdapter);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        // Gives the adapter its load-more support, tied to this adapter instance.
        return new BaseLoadMoreModule(adapter);
    }
}
