/*
 * Abstract data-binding base for a_wallpaper_item_layout that holds the item's views as public
 * final fields and the bound DataInfo in mDataInfo, and offers static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in the three-argument bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). AWallpaperItemLayoutBindingImpl supplies setDataInfo,
 * which assigns the field that getDataInfo returns.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public abstract class AWallpaperItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final LabelLayoutBinding labelLayout;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView imageCountText;

    @NonNull
    public final SimpleDraweeView portraitView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView shareText;

    @Bindable
    public DataInfo mDataInfo;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the view arguments are stored as
     * given, in this parameter order, which the subclass constructor's casts must match.
     */
    public AWallpaperItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView replyText, TextView titleText, MaterialButton followButton, RecyclerView imageList, LabelLayoutBinding labelLayout, TextView likeText, TextView nameText, TextView imageCountText, SimpleDraweeView portraitView, TextView timeText, TextView shareText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyText = replyText;
        this.titleText = titleText;
        this.followButton = followButton;
        this.imageList = imageList;
        this.labelLayout = labelLayout;
        this.likeText = likeText;
        this.nameText = nameText;
        this.imageCountText = imageCountText;
        this.portraitView = portraitView;
        this.timeText = timeText;
        this.shareText = shareText;
    }

    public abstract void setDataInfo(@Nullable DataInfo dataInfo);

    @Nullable
    public DataInfo getDataInfo() {
        return mDataInfo;
    }

    @NonNull
    public static AWallpaperItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AWallpaperItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AWallpaperItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<AWallpaperItemLayoutBinding>inflateInternal(inflater, R.layout.a_wallpaper_item_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AWallpaperItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root view is detached.
        return ViewDataBinding.<AWallpaperItemLayoutBinding>inflateInternal(inflater, R.layout.a_wallpaper_item_layout, null, false, component);
    }

    public static AWallpaperItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AWallpaperItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an a_wallpaper_item_layout inflation.
        return (AWallpaperItemLayoutBinding)bind(component, view, R.layout.a_wallpaper_item_layout);
    }
}
