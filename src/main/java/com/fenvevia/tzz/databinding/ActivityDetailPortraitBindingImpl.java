/*
 * Binds the portrait detail layout to one DataInfo held in the inherited info field. The
 * constructor maps five view slots, links the title and bottom included bindings as children, and
 * forces a first pass through invalidateAll. setInfo and the change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes those bits under one lock, hands info to
 * both children when its bit or the full-pass bit is set, then runs the children.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDetailPortraitBindingImpl extends ActivityDetailPortraitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, holding title_layout in slot 2 and detail_bottom_layout in slot 3.
        // The ids loading_result and comment_rv fill slots 1 and 4.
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

    public ActivityDetailPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: info, titleLayout and detailBottomLayout. The loading slot
        // holds a bare View, wrapped with LoadingLayoutBinding.bind only when non-null.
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
        // The root tag lets a later bind on this view find this instance. invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x8, the full-pass flag tested by executeBindings
                // together with the info bit.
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
        // 5 is the only id accepted here. An object of another type under id 5 fails the cast.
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
        // Slot 0 now observes the new object, so its field-0 changes come back through
        // onChangeInfo. Property 5, the same id setVariable accepts, is then announced.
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
        // Dispatch follows the registration slot, and each handler marks only field id 0 as a
        // change. Other field ids leave the flags untouched and return false.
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
                    // Bit 0x2 keeps hasPendingBindings true until the next pass, but it is outside
                    // the 0x9 mask, so by itself it never re-sends info.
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
            // Taking and zeroing the flags together means a setter running during this pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.DataInfo info = this.info;
        // Example: after setInfo the flags hold 0x1, and 0x1 & 0x9 = 1, so both children receive
        // info. With only 0x4 set, 0x4 & 0x9 = 0 and the push is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.detailBottomLayout.setDataInfo(info);
            this.titleLayout.setDataInfo(info);
        }
        // The children run on every pass, so their own pending changes apply even when info was
        // not pushed.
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
