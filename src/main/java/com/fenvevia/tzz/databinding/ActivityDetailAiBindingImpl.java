/*
 * Binds one DataInfo bean to a 21-slot detail layout and passes it on to an included title layout.
 * The constructor maps the inflated tree into an array, hands the views to the base class and
 * schedules a full pass. setDataInfo, or a change event from the bean or the title layout, sets
 * bits in mDirtyFlags under a lock and requests a rebind. executeBindings then takes and clears
 * those bits, copies the bean's strings into text views, sets the visibility and padding that
 * depend on translate, and runs the title layout's pending bindings.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.tzz.R;

public class ActivityDetailAiBindingImpl extends ActivityDetailAiBinding  {

    /**
     * Slot 0 holds one title_layout include, stored at slot 9 and built from
     * R.layout.title_layout, which is why slot 9 is cast to TitleLayoutBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expression to their slots, so mapBindings can place them;
     * R.id.flow_rv goes to slot 20, the last index of the 21-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {9},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_result, 8);
        sViewsWithIds.put(R.id.view_page2, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.size_tv, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.copy_reminder, 14);
        sViewsWithIds.put(R.id.creation_title_tv, 15);
        sViewsWithIds.put(R.id.creation_view, 16);
        sViewsWithIds.put(R.id.model_tv, 17);
        sViewsWithIds.put(R.id.model_column_tv, 18);
        sViewsWithIds.put(R.id.other_tv, 19);
        sViewsWithIds.put(R.id.flow_rv, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView platformTitleTv;

    /**
     * Pending-work bits: 0x1 means the bean changed, 0x2 means the title layout reported a change,
     * and 0x4 means a full rebind. The initial -1 sets every bit until invalidateAll in the
     * constructor overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityDetailAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDetailAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching onFieldChange: 0 for DataInfo and
        // 1 for the title layout. Arguments follow the base constructor's parameter order, not
        // slot order, so slot 1 is the fourteenth. Slot 8 is wrapped by LoadingLayoutBinding.bind
        // when mapping found a view there, and is passed as null otherwise.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , bindings[8] != null ? LoadingLayoutBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.fenvevia.tzz.databinding.TitleLayoutBinding) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.platformNameTv.setTag(null);
        this.platformTitleTv = (android.widget.TextView) bindings[5];
        this.platformTitleTv.setTag(null);
        this.supplementTv.setTag(null);
        this.translateTv.setTag(null);
        this.modelNameTv.setTag(null);
        this.extraTv.setTag(null);
        this.translateLabelTv.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Writes every bound view once, even if setDataInfo is never called; in that case they all
        // receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x4 alone passes the 0x5 test in
                // executeBindings and older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately for its
        // views to be rewritten too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the dataInfo variable
        if (5 == variableId) {
            setDataInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable com.fenvevia.tzz.bean.DataInfo DataInfo) {
        // Moves the change listener for local slot 0 from the previous bean to this one, so the
        // new bean's later changes arrive in onFieldChange as case 0.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Defers executeBindings instead of running it here, so several setter calls in a row lead
        // to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataInfo((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.fenvevia.tzz.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataInfo(com.fenvevia.tzz.bean.DataInfo DataInfo, int fieldId) {
        // Only field id 0 marks the bean dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.fenvevia.tzz.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0x5 mask in executeBindings, so a title layout
                    // change alone rewrites none of this layout's views; only the final
                    // executeBindingsOn does work.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one lock, so a flag set by another thread after this point stays for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoSupplement = null;
        java.lang.String dataInfoExtra = null;
        float translateTvViewDimensionPixelSizeDPxx = 0f;
        java.lang.String dataInfoPlatformName = null;
        java.lang.String dataInfoModelModelName = null;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        int translateTvVISIBLEViewGONE = 0;
        java.lang.String dataInfoTranslate = null;
        boolean dataInfoTranslateIsEmpty = false;
        com.fenvevia.tzz.bean.PlatformModel dataInfoModel = null;
        com.fenvevia.tzz.bean.Platform dataInfoPlatform = null;

        // 0x5 is 0x1 | 0x4. After setDataInfo the flags are 0x1 and 0x1 & 0x5 = 0x1, so the bean
        // is read. After only a title change they are 0x2 and 0x2 & 0x5 = 0, so the block is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                if (dataInfo != null) {
                    // read dataInfo.supplement
                    dataInfoSupplement = dataInfo.getSupplement();
                    // read dataInfo.extra
                    dataInfoExtra = dataInfo.getExtra();
                    // read dataInfo.platform
                    dataInfoPlatform = dataInfo.getPlatform();
                    // read dataInfo.model
                    dataInfoModel = dataInfo.getModel();
                    // read dataInfo.translate
                    dataInfoTranslate = dataInfo.getTranslate();
                }


                // read dataInfo.model.modelName
                dataInfoModelModelName = (dataInfoModel != null) ? dataInfoModel.getModelName() : null;
                // read dataInfo.translate.isEmpty()
                dataInfoTranslateIsEmpty = (dataInfoTranslate != null) ? dataInfoTranslate.isEmpty() : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(dataInfoTranslateIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read dataInfo.translate.isEmpty() ? View.GONE : View.VISIBLE
                translateTvVISIBLEViewGONE = ((dataInfoTranslateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataInfo.translate.isEmpty() ? @dimen/dp23 : 0
                translateTvViewDimensionPixelSizeDPxx = ((dataInfoTranslateIsEmpty) ? (supplementTv.getResources().getDimension(R.dimen.dp23)) : (0f));
            // read dataInfo.platform.name
            dataInfoPlatformName = (dataInfoPlatform != null) ? dataInfoPlatform.getName() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.platformNameTv, dataInfoPlatformName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.platformTitleTv, dataInfoPlatformName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplementTv, dataInfoSupplement);
            // An empty translate hides translateTv and its label and gives supplementTv a bottom
            // padding of the dp23 dimension in pixels. A null or non-empty translate leaves both
            // visible with padding 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.supplementTv, translateTvViewDimensionPixelSizeDPxx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateTv, dataInfoTranslate);
            this.translateTv.setVisibility(translateTvVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameTv, dataInfoModelModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraTv, dataInfoExtra);
            this.translateLabelTv.setVisibility(translateTvVISIBLEViewGONE);
            this.titleLayout.setDataInfo(dataInfo);
        }
        // Runs outside the 0x5 test, so work pending in the title layout, such as after a 0x2
        // change, still runs on every pass.
        executeBindingsOn(titleLayout);
    }
}
