/*
 * Animates a ViewPager2's layout height to the natural height of the page just selected.
 * setViewPager2 attaches one page-change callback, moving it off any pager attached before. Each
 * selection posts animateToPage, which finds the page view through the pager's inner RecyclerView,
 * measures it at the pager's width, and runs a ValueAnimator that writes every intermediate height
 * into the pager's layout params. The single animator field is shared, so a new page change
 * cancels the running animation first.
 */
package com.fenvevia.tzz.ui.photoshop.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Resizes a ViewPager2 to the height of its current page, animated, each time the page changes.
 */
public class ViewPager2ViewHeightAnimator {

    private static final long DURATION = 200L;

    private ViewPager2 viewPager2;
    /**
     * The last animation started, kept so the next page change can cancel it rather than have two
     * animators write the same height.
     */
    private ValueAnimator animator;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Posted so the new page has been attached and laid out.
            viewPager2.post(() -> animateToPage(position));
        }
    };

    public void setViewPager2(ViewPager2 viewPager2) {
        // Unregistering keeps a replaced pager from still triggering resizes.
        if (this.viewPager2 != null) {
            this.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
    }

    private void animateToPage(int position) {
        // The pages live in a RecyclerView that is the pager's first child; if it is not there, or
        // the pager has no width yet because it is not laid out, nothing happens.
        View child = viewPager2.getChildAt(0);
        if (!(child instanceof RecyclerView) || viewPager2.getWidth() == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) child).getLayoutManager();
        // The page is null when that position is not currently attached, and the height is then
        // left as it is.
        View page = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        if (page == null) {
            return;
        }
        // EXACTLY at the pager width with UNSPECIFIED height makes the page report its full
        // content height for that width.
        page.measure(View.MeasureSpec.makeMeasureSpec(viewPager2.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = page.getMeasuredHeight();
        int currentHeight = viewPager2.getHeight();
        // A zero measure or an unchanged height starts nothing: a pager at 400px and a page
        // measuring 400px stays put.
        if (targetHeight <= 0 || targetHeight == currentHeight) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current height lets a cancelled run continue smoothly: stopped at 520
        // on the way from 400 to 600, a new target of 300 animates 520→300.
        animator = ValueAnimator.ofInt(currentHeight, targetHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = viewPager2.getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            viewPager2.setLayoutParams(lp);
        });
        animator.start();
    }
}
