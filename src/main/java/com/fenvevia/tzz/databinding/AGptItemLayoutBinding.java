/*
 * Declares the view fields and the inflate and bind entry points for one row layout whose views
 * are filled from mDataInfo. The overloads without a component pass DataBindingUtil's default one
 * and end in inflateInternal or ViewDataBinding.bind with the a_gpt_item_layout id, so every route
 * returns a binding of this type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

/**
 * Abstract binding for a_gpt_item_layout, one GPT prompt row. The subclass implements setDataInfo
 * and the rebinding.
 */
public abstract class AGptItemLayoutBinding extends ViewDataBinding {
    /**
     * Each view field holds the view with the matching id in the layout, set once by the
     * constructor and marked non-null.
     */
    @NonNull
    public final TextView followBtn;

    @NonNull
    public final TextView likeTv;

    @NonNull
    public final SimpleDraweeView portraitView;

    @NonNull
    public final TextView shareTv;

    @NonNull
    public final TextView supplementTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Null until setDataInfo runs; the constructor never sets it, so getDataInfo may return null.
     */
    @Bindable
    public DataInfo mDataInfo;

    public AGptItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView followBtn, TextView likeTv, SimpleDraweeView portraitView, TextView shareTv,
            TextView supplementTv, TextView titleTv, TextView userNameTv) {
        // The local field count tells the base class how many observable fields the layout's
        // expressions track.
        super(_bindingComponent, _root, _localFieldCount);
        this.followBtn = followBtn;
        this.likeTv = likeTv;
        this.portraitView = portraitView;
        this.shareTv = shareTv;
        this.supplementTv = supplementTv;
        this.titleTv = titleTv;
        this.userNameTv = userNameTv;
    }

    public abstract void setDataInfo(@Nullable DataInfo dataInfo);

    @Nullable
    public DataInfo getDataInfo() {
        return mDataInfo;
    }

    /**
     * Without a parent, LayoutInflater ignores the root view's layout_ attributes, so rows in a
     * list should use the overload taking root with attachToRoot false.
     */
    @NonNull
    public static AGptItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AGptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<AGptItemLayoutBinding>inflateInternal(inflater, R.layout.a_gpt_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static AGptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AGptItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AGptItemLayoutBinding>inflateInternal(inflater, R.layout.a_gpt_item_layout, root, attachToRoot, bindingComponent);
    }

    public static AGptItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AGptItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the existing view for this layout id and casts the result to this type.
        return (AGptItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.a_gpt_item_layout);
    }
}
