/*
 * Pages through a list of image URLs with one detail_img_item_layout view per URL. getItemCount
 * gives the page count, and onCreateViewHolder inflates a page and keeps its SimpleDraweeView in
 * PageImageViewHolder. onBindViewHolder loads the URL at that position. The list is kept by
 * reference rather than copied, so the caller's later changes show only once the adapter is
 * notified.
 */
package com.fenvevia.tzz.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PageImageAdapter extends RecyclerView.Adapter<PageImageAdapter.PageImageViewHolder> {
    private final ArrayList<String> imageUrls;

    public PageImageAdapter(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PageImageViewHolder holder, int position) {
        //RecyclerView 中的每个数据(对应于图片的URL)绑定到 ViewHolder 中的视图元素上
        holder.imageView.setImageURI(imageUrls.get(position));
    }

    /**
     * Passing false for attachToRoot lets RecyclerView attach the view itself, while parent still
     * supplies the layout params.
     */
    @NonNull
    @NotNull
    @Override
    public PageImageViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // 使用 LayoutInflater 从 XML 布局文件中实例化视图
        View imageView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.detail_img_item_layout, parent, false);
        // 创建并返回一个 PageImageViewHolder，传入视图对象
        PageImageViewHolder viewHolder = new PageImageViewHolder(imageView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // 返回数据集的大小（图片 URL 的数量）
        return imageUrls.size();
    }

    /**
     * 定义了一个名为 PageImageViewHolder 的内部类，用于持有图片展示的视图
     */
    public class PageImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor, so binding does not repeat findViewById.
         */
        private final SimpleDraweeView imageView;

        public PageImageViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // 从 itemView 中获取图像视图
            imageView = itemView.findViewById(R.id.img_item_sdv);
        }
    }
}
