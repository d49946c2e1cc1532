/*
 * Binds a DataInfo bean's title and supplement to two text views and forwards the bean to an
 * included title layout. The constructor maps the tree into nine slots, links the title binding
 * and schedules a full pass. Setters and bean change events set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits and then runs the title layout's own pending
 * bindings.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.tzz.R;

public class ActivityDetailGptactivityBindingImpl extends ActivityDetailGptactivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots; slot 0 holds the title_layout include, which lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {4},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_result, 3);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.copy_keyword_tv, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_page2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the bean changed, 0x2 means the title layout changed, and 0x4 means a full
     * rebind. The initial -1 sets every bit until invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityDetailGptactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDetailGptactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for DataInfo and 1 for the title layout. Slot 3 becomes a
        // LoadingLayoutBinding only if mapping found a view there; otherwise null is passed.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , bindings[3] != null ? LoadingLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.fenvevia.tzz.databinding.TitleLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.supplementTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x4 alone passes the 0x5 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The title layout keeps its own flags, so it is invalidated separately.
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
        // Moves the slot-0 change listener from the previous bean to the new one.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
                    // 0x2 is outside the 0x5 mask, so a title layout change alone rewrites neither
                    // text view here.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one lock, so a flag set by another thread after the read survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoSupplement = null;
        java.lang.String dataInfoTitle = null;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;

        // 0x5 is 0x1 | 0x4. With flags 0x1 after setDataInfo, 0x1 & 0x5 = 0x1 and the bean is
        // read; with flags 0x2, the result is 0 and the block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null bean leaves both strings null, which clears both text views.
                if (dataInfo != null) {
                    // read dataInfo.title
                    dataInfoTitle = dataInfo.getTitle();
                    // read dataInfo.supplement
                    dataInfoSupplement = dataInfo.getSupplement();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplementTv, dataInfoSupplement);
            this.titleLayout.setDataInfo(dataInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, dataInfoTitle);
        }
        // Runs on every pass, outside the mask test, so the title layout's pending work is never
        // skipped.
        executeBindingsOn(titleLayout);
    }
}
