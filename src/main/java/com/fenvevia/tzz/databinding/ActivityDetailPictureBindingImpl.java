/*
 * Ties the detail picture layout to one DataInfo object. The constructor maps the view tree into
 * slots, keeps the title and bottom included layouts as child bindings, and calls invalidateAll to
 * force a first pass. setDataInfo and the change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then reads and clears those bits under one lock, hands the
 * DataInfo to both child bindings and runs their own pending work.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDetailPictureBindingImpl extends ActivityDetailPictureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, matching the count given to mapBindings. The root in slot 0 holds
        // title_layout in slot 2 and detail_bottom_layout in slot 3, and the id table puts
        // loading_result in slot 1 and comment_rv in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout", "detail_bottom_layout"},
            new int[] {2, 3},
            new int[] {com.fenvevia.tzz.R.layout.title_layout,
                com.fenvevia.tzz.R.layout.detail_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.loading_result, 1);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.comment_rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one for each case in onFieldChange. Slot 1 is
        // a plain View, so it is wrapped with LoadingLayoutBinding.bind only when present; without
        // it the loading field is null.
        super(bindingComponent, root, 3
            , (com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[1] != null ? com.fenvevia.tzz.databinding.LoadingLayoutBinding.bind((View) bindings[1]) : null
            , (com.fenvevia.tzz.databinding.TitleLayoutBinding) bindings[2]
            );
        setContainedBinding(this.detailBottomLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        // Tagging the root lets a later bind on the same view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them, leaving only bit 0x8, which
                // executeBindings reads through its 0x9 mask as "push everything".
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
            setDataInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable com.fenvevia.tzz.bean.DataInfo DataInfo) {
        // Moves the slot 0 observer to the new object, so field changes on it reach onFieldChange
        // as local field 0. Passing null simply leaves the slot unobserved.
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
        // Only field id 0 sets a dirty bit and returns true. Any other field id, or any local id
        // outside 0 to 2, returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataInfo((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.fenvevia.tzz.databinding.TitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDetailBottomLayout((com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) object, fieldId);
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
        // Copying and clearing under one lock keeps the bits apart: a setter that runs after this
        // point sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        // 0x9 is the DataInfo bit plus the invalidate-all bit. After construction the flags are
        // 0x8, so 0x8 & 0x9 = 0x8 and the possibly null DataInfo is pushed. With the flags at just
        // 0x2, 0x2 & 0x9 = 0, so the push is skipped but the children still run.
        if ((dirtyFlags & 0x9L) != 0) {
            this.detailBottomLayout.setDataInfo(dataInfo);
            this.titleLayout.setDataInfo(dataInfo);
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(detailBottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataInfo
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): detailBottomLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
