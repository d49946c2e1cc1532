/*
 * Binds moment rows through data binding, showing the author's portrait and up to three images in
 * a nested grid. A new GridAdapter is built on each bind. Tapping one of its images opens the
 * preview screen with the image's index and the whole item. Touch events on the nested grid are
 * also passed to the row view, so the row still reacts to gestures made over the images.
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
import com.fenvevia.tzz.ui.detail.commonly.PreviewImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DetailRecommendTwoAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    public DetailRecommendTwoAdapter() {

        super(R.layout.a_moments_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DataInfo item) {

        // The binding is the one attached in onItemViewHolderCreated; if it is null, the row is
        // left untouched.
        AMomentsItemLayoutBinding binding = (AMomentsItemLayoutBinding) baseViewHolder.getBinding();
        if (binding != null) {

            binding.setInfo(item);
            binding.executePendingBindings();
            binding.portraitSdv.setImageURI(item.getUserPic());

            List<String> images = item.getImages();
            // With null or empty images the nested list is cleared, so a recycled row shows no
            // earlier grid.
            if (images != null && !images.isEmpty()) {
                GridAdapter gridAdapter = new GridAdapter();
                gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                        // getContext() must be an Activity for this cast. position is the tapped
                        // image's index in the nested grid.
                        Intent intent = PreviewImageActivity.newIntent((Activity) getContext(), position, item);
                        getContext().startActivity(intent);
                    }
                });
                // One image uses two columns, so it fills half the row width; two or more use
                // three columns.
                if (images.size() == 1) {
                    binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else if (images.size() > 1) {
                    binding.imgRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                } else {
                    binding.imgRv.setVisibility(View.GONE);
                }
                binding.imgRv.setAdapter(gridAdapter);
                //具体在父rv上滑动起效，具体父rv下嵌套几层子rv无所谓
                binding.imgRv.setOnTouchListener(new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent ev) {
                        // Returning false after forwarding lets the nested grid still handle the
                        // same event.
                        baseViewHolder.itemView.onTouchEvent(ev);
                        return false;
                    }
                });
                // Show at most three images
                if (images.size() <= 3) {
                    gridAdapter.setList(images);
                } else {
                    // subList gives a view of the first three elements of the item's own list, not
                    // a copy; for example, five images show indices 0 to 2.
                    gridAdapter.setList(images.subList(0, 3));
                }
            } else {
                binding.imgRv.setAdapter(null);
            }
        }
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches the data binding once per holder, so getBinding in convert returns it.
        DataBindingUtil.bind(viewHolder.itemView);

    }
}
