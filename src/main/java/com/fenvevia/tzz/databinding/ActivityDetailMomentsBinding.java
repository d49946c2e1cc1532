/*
 * Declares the abstract binding for R.layout.activity_detail_moments. Its inflate and bind
 * factories pass that layout id to ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The class holds a public
 * bindable DataInfo and final references to a comment RecyclerView and to three included bindings:
 * bottom, loading and title. setDataInfo is abstract, so observation and rebinding belong to the
 * subclass.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

/**
 * Binding for {@code R.layout.activity_detail_moments}; the implementation subclasses it.
 */
public abstract class ActivityDetailMomentsBinding extends ViewDataBinding {

    /**
     * Inflates the layout with the default data binding component.
     */
    @NonNull
    public static ActivityDetailMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} with the default data binding component.
     */
    @NonNull
    public static ActivityDetailMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} with the given data binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityDetailMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityDetailMomentsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_detail_moments, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given data binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityDetailMomentsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        return (ActivityDetailMomentsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_detail_moments, null, false, bindingComponent);
    }

    /**
     * Binds an existing view with the default component; the overload below does the cast.
     */
    public static ActivityDetailMomentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code R.layout.activity_detail_moments} view.
     */
    @Deprecated
    public static ActivityDetailMomentsBinding bind(@NonNull View view,
                                                    @Nullable Object bindingComponent) {
        return (ActivityDetailMomentsBinding)bind(bindingComponent, view, R.layout.activity_detail_moments);
    }

    @Nullable
    public DataInfo getDataInfo() {
        return mDataInfo;
    }

    /**
     * Left to the subclass, which observes the bean and pushes it to the included layouts.
     */
    public abstract void setDataInfo(@Nullable DataInfo dataInfo);

    /**
     * Stores what the subclass found in the inflated tree; _localFieldCount is the number of
     * observed slots it tracks.
     */
    public ActivityDetailMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvevia.tzz.databinding.DetailBottomLayoutBinding detailBottomLayout, androidx.recyclerview.widget.RecyclerView commentRv, com.fenvevia.tzz.databinding.LoadingLayoutBinding loadingLayout, com.fenvevia.tzz.databinding.TitleLayoutBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailBottomLayout = detailBottomLayout;
        this.commentRv = commentRv;
        this.loadingLayout = loadingLayout;
        this.titleLayout = titleLayout;
    }
    /**
     * Written by the subclass's setDataInfo; a direct assignment bypasses change registration and
     * rebinding.
     */
    @Bindable
    public DataInfo mDataInfo;
    @NonNull
    public final com.fenvevia.tzz.databinding.DetailBottomLayoutBinding detailBottomLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentRv;
    @NonNull
    public final com.fenvevia.tzz.databinding.LoadingLayoutBinding loadingLayout;
    @NonNull
    public final com.fenvevia.tzz.databinding.TitleLayoutBinding titleLayout;
}
