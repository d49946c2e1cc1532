/*
 * Implements the bottom-bar binding by pushing one DataInfo into the included like and comments
 * bindings. Construction maps the inflated tree into five slots (root, share view, like, comments,
 * comment text), links the included bindings as children, then calls invalidateAll so the first
 * executeBindings runs. Setters and change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears those bits in one step, forwards
 * dataInfo when needed, then flushes the two child bindings. Lifecycle owner and invalidation
 * reach the same two children.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class DetailBottomLayoutBindingImpl extends DetailBottomLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots to match the mapBindings size. Slot 0, the root, holds two included layouts,
        // like in slot 2 and comments in slot 3, which mapBindings turns into bindings rather than
        // plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_like", "layout_comments"},
            new int[] {2, 3},
            new int[] {com.fenvevia.tzz.R.layout.layout_like,
                com.fenvevia.tzz.R.layout.layout_comments});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached by id alone: the share include lands in slot 1 as a plain view and the
        // comment text in slot 4.
        sViewsWithIds.put(com.fenvevia.tzz.R.id.share_include, 1);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.comment_et, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (com.fenvevia.tzz.databinding.LayoutCommentsBinding) bindings[3]
            , (com.fenvevia.tzz.databinding.LayoutLikeBinding) bindings[2]
            , (bindings[1] != null) ? com.fenvevia.tzz.databinding.LayoutShareBinding.bind((android.view.View) bindings[1]) : null
            );
        // Links the included bindings to this one as their container, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.comments);
        setContainedBinding(this.like);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag then tags the root with this
        // binding so a later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the invalidate-all bit, and together with 0x1 it
                // forms the 0x9 mask that makes executeBindings resend dataInfo.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, because executeBindings only runs their own
        // pending work and would otherwise leave their views unchanged.
        like.invalidateAll();
        comments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding has any; the share
            // binding is not checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (like.hasPendingBindings()) {
            return true;
        }
        if (comments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id for the dataInfo variable. Any other id returns false so the
        // caller knows it was not consumed; a value of another type throws ClassCastException.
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
        // Observer slot 0: if the DataInfo is observable, its changes come back through
        // onFieldChange with localFieldId 0. Passing null drops the listener on the old value.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        like.setLifecycleOwner(lifecycleOwner);
        comments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is dataInfo, 1 is comments and 2 is like. Only fieldId 0, a change of the
        // whole object, sets a dirty bit; any other field id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataInfo((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onChangeComments((com.fenvevia.tzz.databinding.LayoutCommentsBinding) object, fieldId);
            case 2 :
                return onChangeLike((com.fenvevia.tzz.databinding.LayoutLikeBinding) object, fieldId);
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
    private boolean onChangeComments(com.fenvevia.tzz.databinding.LayoutCommentsBinding Comments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLike(com.fenvevia.tzz.databinding.LayoutLikeBinding Like, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears under the lock so a bit set while this pass runs is kept for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        // 0x9 covers a new dataInfo (0x1) and invalidate-all (0x8); changes reported by the
        // children alone (0x2, 0x4) do not resend it. Example: after only setDataInfo, dirtyFlags
        // is 0x1, 0x1 & 0x9 is non-zero, so both children get the value.
        if ((dirtyFlags & 0x9L) != 0) {
                comments.setDataInfo(dataInfo);
                like.setDataInfo(dataInfo);
        }
        // Runs the children's pending bindings in the same pass, whether or not dataInfo was
        // resent.
        executeBindingsOn(like);
        executeBindingsOn(comments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataInfo
        flag 1 (0x2L): comments
        flag 2 (0x4L): like
        flag 3 (0x8L): null
    flag mapping end*/
}
