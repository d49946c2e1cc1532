/*
 * Turns one DataInfo into the text of a four-label row and keeps that text current. setDataInfo
 * registers the object as observed field 0 and sets dirty bit 0x1, onFieldChange sets the same bit
 * when the object reports a whole-object change, and invalidateAll sets bit 0x2. Each of these
 * only marks work and schedules a rebind. executeBindings later takes the flags under the lock and
 * writes all four labels in one pass. The dirty-flag field is the state shared between these
 * calls, and every update to it after construction is synchronized.
 */
package com.fenvevia.tzz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

/**
 * Binds a DataInfo onto a GPT prompt row: title, supplement, author name and like count. The
 * DataInfo is observed as local field 0.
 */
public class AGptItemLayoutBindingImpl extends AGptItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here; mapBindings places each one at
        // the given index, and the private constructor reads it back from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portrait_sdv, 5);
        sViewsWithIds.put(R.id.follow_btn, 6);
        sViewsWithIds.put(R.id.share_tv, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AGptItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 titleTv, 2 supplementTv, 3 userNameTv, 4 likeTv, 5 portrait_sdv,
        // 6 follow_btn, 7 share_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AGptItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setDataInfo uses for the DataInfo
        // registration; the casts pick views by slot index, so their order must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Bound views carry layout tags that mapBindings reads to find them; setting the tags to
        // null drops those markers once the slots are filled.
        this.likeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.supplementTv.setTag(null);
        this.titleTv.setTag(null);
        this.userNameTv.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass shows the current DataInfo, or empty labels when none is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x2 alone makes executeBindings rewrite every
                // label, and a pending 0x1 bit is covered by the same 0x3 mask.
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
        // Only variable id 5 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (5 == variableId) {
            setDataInfo((DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable DataInfo dataInfo) {
        // Registration comes before the assignment, so the listener moves from the previous object
        // to this one, or is dropped for null, before the field changes.
        updateRegistration(0, dataInfo);
        this.mDataInfo = dataInfo;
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
                return onDataInfoChanged((DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onDataInfoChanged(DataInfo dataInfo, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true. Any other field id returns false
        // and leaves the flags untouched, so a single-property notification alone does not rewrite
        // the labels.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a change that arrives while the
            // labels are written sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataInfoTitle = null;
        String dataInfoSupplement = null;
        String dataInfoUserName = null;
        String dataInfoLikeNum = null;
        DataInfo dataInfo = mDataInfo;

        // Example: after setDataInfo the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2, with the same result. With a null
        // DataInfo the four strings stay null and the labels are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dataInfo != null) {
                    dataInfoTitle = dataInfo.getTitle();
                    dataInfoSupplement = dataInfo.getSupplement();
                    dataInfoUserName = dataInfo.getUserName();
                    dataInfoLikeNum = dataInfo.getLikeNum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, dataInfoTitle);
            TextViewBindingAdapter.setText(this.supplementTv, dataInfoSupplement);
            TextViewBindingAdapter.setText(this.userNameTv, dataInfoUserName);
            TextViewBindingAdapter.setText(this.likeTv, dataInfoLikeNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
