/*
 * Declares the abstract binding for R.layout.activity_detail_gptactivity. Static inflate and bind
 * factories resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The class also holds a public bindable DataInfo field, which getDataInfo reads, and final
 * references to the layout's views and included bindings. The non-deprecated factories only supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. setDataInfo is
 * abstract, so the subclass decides how a new bean is observed and when views refresh.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for {@code R.layout.activity_detail_gptactivity}; the implementation subclasses it.
 */
public abstract class ActivityDetailGptactivityBinding extends ViewDataBinding {

    /**
     * Inflates the layout with the default data binding component.
     */
    @NonNull
    public static ActivityDetailGptactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the view is inflated with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} with the default data binding component.
     */
    @NonNull
    public static ActivityDetailGptactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} with the given data binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityDetailGptactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityDetailGptactivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_detail_gptactivity, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given data binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityDetailGptactivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
        return (ActivityDetailGptactivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_detail_gptactivity, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout with the default component; the two-argument
     * overload performs the cast.
     */
    public static ActivityDetailGptactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code R.layout.activity_detail_gptactivity} view.
     */
    @Deprecated
    public static ActivityDetailGptactivityBinding bind(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        return (ActivityDetailGptactivityBinding)bind(bindingComponent, view, R.layout.activity_detail_gptactivity);
    }

    /**
     * Returns whatever mDataInfo holds, which is null until a bean is set.
     */
    @Nullable
    public DataInfo getDataInfo() {
        return mDataInfo;
    }

    /**
     * Left to the subclass, which registers for the bean's change events and marks its views
     * dirty.
     */
    public abstract void setDataInfo(@Nullable DataInfo dataInfo);

    /**
     * Receives views and included bindings that the subclass looked up in the inflated tree.
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    public ActivityDetailGptactivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView copyKeywordTv, TextView supplementTv, LoadingLayoutBinding loadingLayout, TabLayout tabLayout, TitleLayoutBinding titleLayout, TextView titleTv, View view, ViewPager2 viewPage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyKeywordTv = copyKeywordTv;
        this.supplementTv = supplementTv;
        this.loadingLayout = loadingLayout;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
        this.view = view;
        this.viewPage2 = viewPage2;
    }
    /**
     * Public and written by the subclass's setDataInfo; assigning it directly skips change
     * registration and the rebind request.
     */
    @Bindable
    public DataInfo mDataInfo;
    @NonNull
    public final TextView copyKeywordTv;
    @NonNull
    public final TextView supplementTv;
    @NonNull
    public final LoadingLayoutBinding loadingLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager2 viewPage2;
}
