/*
 * Binds a DataInfo to one text view. setDataInfo, or setVariable with id 5, stores the object,
 * registers it for change callbacks and sets a dirty bit. executeBindings later reads the like
 * count and writes either that count or a fixed label into likeText. The setters, the change
 * callback and executeBindings share mDirtyFlags, guarded by synchronizing on this: bit 0x1 marks
 * a data change and 0x2 a full invalidation. The constructor ends with invalidateAll, so the first
 * pass writes the text even before any data is set.
 */
package com.fenvevia.tzz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.tzz.bean.DataInfo;

public class LayoutLikeBindingImpl extends LayoutLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the layout into an array: index 0 is the root
        // ConstraintLayout and index 1 the like text view, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields; slot 0 is the one used for the
        // DataInfo.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared once the views have been mapped, and setRootTag then stores this
        // binding on the root view.
        this.likeText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending 0x1 bit is replaced; 0x2
                // still passes the 0x3 mask in executeBindings, so the text is recomputed in full.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves all state alone; the value is cast to DataInfo, so
        // an object of another type throws ClassCastException.
        if (5 == variableId) {
            setDataInfo((DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable DataInfo Info) {
        // Registering in slot 0 moves observation from the previous object to this one, and its
        // change events come back through onFieldChange with localFieldId 0.
        updateRegistration(0, Info);
        this.mDataInfo = Info;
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
                return onInfoChanged((DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onInfoChanged(DataInfo Info, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; any other field id returns false and leaves
            // the flags as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while the
            // text is being written sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoLikeNum = null;
        boolean infoLikeNum0 = false;
        DataInfo info = this.mDataInfo;
        String stringViewInfoLikeNum0InfoLikeNum01StringInfoL = null;

        // Example: a likeNum of "0" gives the fixed label and a likeNum of "12" gives "12". A null
        // info or a null likeNum leaves infoLikeNum0 false, so the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.likeNum
                    infoLikeNum = info.getLikeNum();
                }


                if (infoLikeNum != null) {
                    // read info.likeNum.equals("0")
                    infoLikeNum0 = infoLikeNum.equals("0");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoLikeNum0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read info.likeNum.equals("0") ? "喜欢" : info.likeNum
                stringViewInfoLikeNum0InfoLikeNum01StringInfoL = infoLikeNum0 ? "喜欢" : infoLikeNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.likeText, stringViewInfoLikeNum0InfoLikeNum01StringInfoL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
