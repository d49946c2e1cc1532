/*
 * Base for the data-bound hot_search_item_layout: it holds the TextView nameTv and the current
 * HotSearchLabel in mLabel, while setLabel and the writing of the name are left to the subclass.
 * Every static factory ends in ViewDataBinding, which inflates or binds hot_search_item_layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.HotSearchLabel;

/**
 * Abstract binding for hot_search_item_layout, one hot search word. The subclass implements
 * setLabel and the rebinding.
 */
public abstract class HotSearchItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTv;

    /**
     * Label last given to setLabel, null until one is set; marked Bindable so changes can be
     * reported by property id, and read back through getLabel.
     */
    @Bindable
    public HotSearchLabel mLabel;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    public HotSearchItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
    }

    public abstract void setLabel(@Nullable HotSearchLabel label);

    @Nullable
    public HotSearchLabel getLabel() {
        return mLabel;
    }

    @NonNull
    public static HotSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<HotSearchItemLayoutBinding>inflateInternal(inflater, R.layout.hot_search_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static HotSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go to inflateInternal unchanged, so whether the view is added to
        // root is decided there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HotSearchItemLayoutBinding>inflateInternal(inflater, R.layout.hot_search_item_layout, root, attachToRoot, bindingComponent);
    }

    public static HotSearchItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotSearchItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (HotSearchItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.hot_search_item_layout);
    }
}
