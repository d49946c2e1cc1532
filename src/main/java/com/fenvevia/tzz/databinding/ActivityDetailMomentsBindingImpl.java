/*
 * Routes one DataInfo bean to two included bindings, a title layout and a bottom layout, and binds
 * no views of its own. The constructor maps five slots, links both included bindings and schedules
 * a full pass. Bean changes and changes from either include set bits in mDirtyFlags.
 * executeBindings forwards the bean when needed and then always runs both includes' pending
 * bindings.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.tzz.R;

public class ActivityDetailMomentsBindingImpl extends ActivityDetailMomentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds two includes: title_layout at slot 2 and detail_bottom_layout at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout", "detail_bottom_layout"},
            new int[] {2, 3},
            new int[] {R.layout.title_layout, R.layout.detail_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_result, 1);
        sViewsWithIds.put(R.id.comment_rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the bean changed, 0x2 the title layout, 0x4 the bottom layout, and 0x8 a full
     * rebind. The initial -1 sets every bit until invalidateAll writes 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityDetailMomentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailMomentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for DataInfo, 1 for the title layout and 2 for the bottom
        // layout. Slot 1 becomes a LoadingLayoutBinding only when a view was found there.
        super(bindingComponent, root, 3
            , (com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[1] != null ? LoadingLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (com.fenvevia.tzz.databinding.TitleLayoutBinding) bindings[2]
            );
        setContainedBinding(this.detailBottomLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0x9 test in executeBindings, so it replaces any earlier
                // bits.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        // Both includes keep their own flags, so each is invalidated separately.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        detailBottomLayout.setLifecycleOwner(lifecycleOwner);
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
                    // 0x4, like 0x2, is outside the 0x9 mask, so a change in an include does not
                    // re-send the bean.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one lock, so flags set by another thread afterwards wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;

        // 0x9 is 0x1 | 0x8. Flags 0x1 after setDataInfo give 0x1 & 0x9 = 0x1, so the bean is
        // forwarded; flags 0x6 give 0x6 & 0x9 = 0, so it is not.
        if ((dirtyFlags & 0x9L) != 0) {

            this.detailBottomLayout.setDataInfo(dataInfo);
            this.titleLayout.setDataInfo(dataInfo);
        }
        // Both includes run their pending work on every pass, whatever this binding's flags were.
        executeBindingsOn(titleLayout);
        executeBindingsOn(detailBottomLayout);
    }
}
