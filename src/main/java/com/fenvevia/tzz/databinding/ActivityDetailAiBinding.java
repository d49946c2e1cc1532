/*
 * Declares the data-binding view holder for the AI detail screen. It keeps final references to the
 * screen's views and a bindable DataInfo, and leaves how that DataInfo is applied to a subclass
 * through the abstract setDataInfo. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_detail_ai layout. The two-argument bind ends in ViewDataBinding.bind for the
 * same layout. The overloads without a component argument supply DataBindingUtil's default
 * component. Callers get instances from these static factories and then give the result a
 * DataInfo.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for {@code R.layout.activity_detail_ai}; ActivityDetailAiBindingImpl subclasses it.
 */
public abstract class ActivityDetailAiBinding extends ViewDataBinding {

    @NonNull
    public static ActivityDetailAiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload that passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object bindingComponent) {
        // Unlike the view-binding classes in this package, inflation and the view lookups are left
        // to the data-binding runtime, whose result is cast to this type.
        return ViewDataBinding.<ActivityDetailAiBinding>inflateInternal(inflater,
                R.layout.activity_detail_ai, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityDetailAiBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDetailAiBinding>inflateInternal(inflater,
                R.layout.activity_detail_ai, null, false, bindingComponent);
    }

    /**
     * The result of ViewDataBinding.bind is cast to this type, so the view has to come from the
     * activity_detail_ai layout.
     */
    public static ActivityDetailAiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailAiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDetailAiBinding) bind(bindingComponent, view, R.layout.activity_detail_ai);
    }

    @Nullable
    public DataInfo getDataInfo() {
        // Returns whatever mDataInfo holds; it is null until a value is stored.
        return mDataInfo;
    }

    public abstract void setDataInfo(@Nullable DataInfo dataInfo);

    public ActivityDetailAiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView platformNameTv, TextView supplementTv, TextView copyButton, TextView creationTitleTv
        , View creationView, RecyclerView tagRecyclerView, LoadingLayoutBinding loadingLayout
        , TextView translateTv, TextView modelColumnTv, TextView modelTv, TextView modelNameTv
        , TextView otherTv, TextView extraTv, TextView translateLabelTv, TextView imgSizeText
        , TabLayout tabLayout, TitleLayoutBinding titleLayout, View view, ViewPager2 imgViewPager) {
        // _localFieldCount sizes the base class's observable slots and is chosen by the subclass;
        // the views are then stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.platformNameTv = platformNameTv;
        this.supplementTv = supplementTv;
        this.copyButton = copyButton;
        this.creationTitleTv = creationTitleTv;
        this.creationView = creationView;
        this.tagRecyclerView = tagRecyclerView;
        this.loadingLayout = loadingLayout;
        this.translateTv = translateTv;
        this.modelColumnTv = modelColumnTv;
        this.modelTv = modelTv;
        this.modelNameTv = modelNameTv;
        this.otherTv = otherTv;
        this.extraTv = extraTv;
        this.extraText = extraTv;
        this.translateLabelTv = translateLabelTv;
        this.imgSizeText = imgSizeText;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.view = view;
        this.imgViewPager = imgViewPager;
    }

    /**
     * Public and non-final, so getDataInfo can read it here while the subclass writes it.
     */
    @Bindable
    public DataInfo mDataInfo;
    @NonNull
    public final TextView platformNameTv;
    @NonNull
    public final TextView supplementTv;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView creationTitleTv;
    @NonNull
    public final View creationView;
    @NonNull
    public final RecyclerView tagRecyclerView;
    /**
     * The only nullable view field, so callers must check loadingLayout for null before use.
     */
    @Nullable
    public final LoadingLayoutBinding loadingLayout;
    @NonNull
    public final TextView translateTv;
    @NonNull
    public final TextView modelColumnTv;
    @NonNull
    public final TextView modelTv;
    @NonNull
    public final TextView modelNameTv;
    @NonNull
    public final TextView otherTv;
    @NonNull
    public final TextView extraTv;
    /** The same view as extraTv, under the name DetailAiActivity uses. */
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView translateLabelTv;
    @NonNull
    public final TextView imgSizeText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager2 imgViewPager;
}
