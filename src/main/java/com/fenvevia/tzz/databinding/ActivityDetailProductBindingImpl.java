/*
 * Binds the product detail layout to one DataInfo held in info. Four view slots are mapped: the
 * root, the title and bottom included layouts, and the recommendation list. setInfo and the change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under one lock, pushes info into both children when needed, then runs them.
 * hasPendingBindings is true while any bit is set here or in either child.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDetailProductBindingImpl extends ActivityDetailProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, matching mapBindings: title_layout in slot 1 and detail_bottom_layout in
        // slot 2 under root slot 0, and recommend_recycler_view in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout", "detail_bottom_layout"},
            new int[] {1, 2},
            new int[] {com.fenvevia.tzz.R.layout.title_layout,
                com.fenvevia.tzz.R.layout.detail_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.recommend_recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetailProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass constructor, not the slot order, so slot 2
        // comes before slots 3 and 1.
        super(bindingComponent, root, 3
            , (com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fenvevia.tzz.databinding.TitleLayoutBinding) bindings[1]
            );
        setContainedBinding(this.detailBottomLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Runs after the children are linked, so its invalidateAll reaches titleLayout and
        // detailBottomLayout as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-pass bit 0x8 and invalidates both children so
                // their next pass is complete too.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        detailBottomLayout.invalidateAll();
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
        if (detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.fenvevia.tzz.bean.DataInfo Info) {
        // The observer in slot 0 follows the new object. Changes to its field 0 re-mark bit 0x1
        // through onChangeInfo.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only change any handler reacts to. Other ids return false without
        // touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.fenvevia.tzz.databinding.TitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDetailBottomLayout((com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.fenvevia.tzz.bean.DataInfo Info, int fieldId) {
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBottomLayout(com.fenvevia.tzz.databinding.DetailBottomLayoutBinding DetailBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        detailBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock the setters use means no bit set concurrently is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.DataInfo info = this.info;
        // Example: after construction the flags are 0x8, and 0x8 & 0x9 = 0x8, so info, null until
        // setInfo runs, is pushed. With flags at 0x2 the result is 0 and only the children run.
        if ((dirtyFlags & 0x9L) != 0) {
            this.detailBottomLayout.setDataInfo(info);
            this.titleLayout.setDataInfo(info);
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(detailBottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): detailBottomLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
