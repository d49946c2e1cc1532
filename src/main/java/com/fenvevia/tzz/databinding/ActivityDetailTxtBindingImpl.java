/*
 * Connects the detail text screen's views to a DataInfo and passes that object on to two nested
 * child bindings. The constructor maps the root into a five-slot array, wraps the included layouts
 * and then calls invalidateAll, so the first executeBindings pushes the value down. Setters and
 * change callbacks only OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, decides whether the children need the
 * current info, and then runs the children's own pending bindings.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.tzz.R;

public class ActivityDetailTxtBindingImpl extends ActivityDetailTxtBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root. The two included layouts land in binding slots 2 and 3, which the
        // private constructor casts to TitleLayoutBinding and DetailBottomLayoutBinding. The size
        // 5 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_layout", "detail_bottom_layout"},
            new int[] {2, 3},
            new int[] {com.fenvevia.tzz.R.layout.title_layout,
                com.fenvevia.tzz.R.layout.detail_bottom_layout});
        // These views are found by id rather than by tag: loading_result goes to slot 1 and
        // comment_rv to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_result, 1);
        sViewsWithIds.put(R.id.comment_rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDetailTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[5] from the root using both tables before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 in onFieldChange.
        // Slot 1 holds a plain View, which is wrapped with LoadingLayoutBinding.bind only when it
        // was found; otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[1] != null) ? com.fenvevia.tzz.databinding.LoadingLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (com.fenvevia.tzz.databinding.TitleLayoutBinding) bindings[2]
            );
        // Makes this binding the container of each child binding; both children are linked before
        // the first rebind.
        setContainedBinding(this.detailBottomLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // The field initializer has set every bit, but this call replaces them with 0x8. The first
        // executeBindings therefore hands info to both children even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 is the full-refresh bit and replaces any
                // bits set earlier. The 0x9 mask in executeBindings still matches it.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        detailBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either child still has dirty state. The
            // binding's own flags are checked first, under the lock.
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
        // Any other id returns false, so a caller can tell that the variable does not belong to
        // this layout. A value of the wrong type for id 5 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 5 is the variable id of info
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
        // Local field 0 now observes the new DataInfo, so its later change notifications arrive
        // through onFieldChange.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            // Bit 0x1 marks info as changed. notifyPropertyChanged(5) then tells this binding's
            // own observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        detailBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for info, 1 and 2 for the two
        // children. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onDataInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onTitleLayoutChanged((com.fenvevia.tzz.databinding.TitleLayoutBinding) object, fieldId);
            case 2 :
                return onDetailBottomLayoutChanged((com.fenvevia.tzz.databinding.DetailBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataInfoChanged(com.fenvevia.tzz.bean.DataInfo Info, int fieldId) {
        // Only fieldId 0 marks info as dirty. Any other field id is ignored and returns false, so
        // no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleLayoutChanged(com.fenvevia.tzz.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Sets bit 0x2. executeBindings never tests this bit, so on its own it leads only to the
        // children's executeBindingsOn calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailBottomLayoutChanged(com.fenvevia.tzz.databinding.DetailBottomLayoutBinding DetailBottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared inside one lock, so a setter running at the same time
        // either lands in this pass or leaves its bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.DataInfo info = this.info;
        // 0x9 covers info (0x1) and full refresh (0x8). Example: after setInfo alone the flags are
        // 0x1, and 0x1 & 0x9 = 0x1, so both children receive info. After only a title child change
        // the flags are 0x2, and 0x2 & 0x9 = 0, so the children are not given info again.
        if ((dirtyFlags & 0x9L) != 0) {

            this.detailBottomLayout.setDataInfo(info);
            this.titleLayout.setDataInfo(info);
        }
        // The children run their own pending bindings on every pass, whether or not info was
        // forwarded.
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
