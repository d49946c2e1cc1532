/*
 * Turns a RecyclerView's scroll events into page events for a pager built with PagerSnapHelper.
 * Scroll-state and scroll-offset events are passed to the listener as they arrive. When scrolling
 * settles to idle, the view the snap helper would snap to gives the current page. onPageSelected
 * fires only if that page differs from the last one reported.
 */
package com.fenvevia.tzz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一个Helper工具类，可以扩展RecyclerView.onScrollListener，便于重载父类的方法
 * 1.可以得到页面的切换信息，得到显示是的页面编号。
 */

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    /**
     * 保存前一个选中的位置
     */
    private int lastPosition = -1;


    /**
     * PagerSnapHelper用于处理snap逻辑的对象
     */
    private final PagerSnapHelper snapHelper;

    /**
     * May be null, in which case every callback is skipped and lastPosition stays unchanged.
     */
    private final OnPageChangeListener pageChangeListener;



    public RecyclerViewPageChangeListenerHelper(PagerSnapHelper snapHelper,OnPageChangeListener pageChangeListener){
        this.snapHelper=snapHelper;
        this.pageChangeListener=pageChangeListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 默认选中的页面index 0
        int snappedPosition = 0;

        // The snap helper is always dereferenced, so it must be non-null. When there is no snap
        // view, as with an empty list, the page counts as 0.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snappedView = snapHelper.findSnapView(layoutManager);
        if (snappedView != null) {
             snappedPosition = layoutManager.getPosition(snappedView);
         }

        // 判断是否设置了监听器
        if (this.pageChangeListener != null) {
            // 调用接口的滚动状态变化
            this.pageChangeListener.onPageScrollStateChanged(recyclerView, newState);

            // 滚动状态变空闲，并且位置发生变化的时候，回调pageSelected方法
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastPosition != snappedPosition) {// 新的position != 老的position
                // Because lastPosition starts at -1, the first idle state reports even page 0.
                // After that, settling again on the same page reports nothing.
                lastPosition = snappedPosition;
                this.pageChangeListener.onPageSelected(snappedPosition);
            }
         }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 判断是否设置了监听器
        if (this.pageChangeListener != null) {
            // Called for each scroll step while scrolling is still in progress.
            this.pageChangeListener.onPageScrolled(recyclerView, dx, dy);
         }
    }

    public interface  OnPageChangeListener{
        /**
         * 页面选择事件
         * @param position：选中页面的index
         */
        void onPageSelected(int position);
        /**
         * 页面滚动的状态改变了
         * @param recyclerView recyclerView.
         * @param newState 状态改变后的当前状态
         */
        void onPageScrollStateChanged(RecyclerView recyclerView, int newState);

        /**
         * 页面正在滚动中，没有结束滚动
         *
         * @param recyclerView recyclerView.
         * @param dx           dx
         * @param dy           dy
         */
        void onPageScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
