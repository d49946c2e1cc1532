/*
 * Keeps the title layout's two text views in step with a DataInfo object. The constructor maps the
 * inflated views into a bindings array and marks everything dirty. setVariable or setDataInfo
 * stores the object and raises bit 0x1, and change notifications from the object reach
 * onFieldChange, which raises the same bit. executeBindings then copies the user name and add time
 * into firstText and secondText. These methods share mDirtyFlags and change it under this object's
 * lock.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class TitleLayoutBindingImpl extends TitleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the 9-entry bindings array. Slots 0 to 2 are not listed
        // here; the constructor reads them as the root and the two bound texts.
        sViewsWithIds.put(R.id.left_image, 3);
        sViewsWithIds.put(R.id.portrait_sdv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.follow_btn, 6);
        sViewsWithIds.put(R.id.right_img, 7);
        sViewsWithIds.put(R.id.right_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones initial value, and requests a bind. The
        // first pass therefore writes both texts even if no DataInfo is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 5 is accepted; any other id changes nothing and returns false.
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
        // Registers the object as local field 0 so its change notifications arrive at
        // onFieldChange.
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
        }
        return false;
    }
    private boolean onChangeDataInfo(com.fenvevia.tzz.bean.DataInfo DataInfo, int fieldId) {
        // Only field id 0 marks the texts dirty; any other field id returns false and changes
        // nothing.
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
            // Because the flags are copied and cleared under the lock, a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoUserName = null;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        java.lang.String dataInfoAddTime = null;

        // Mask 0x3 joins the DataInfo bit and the invalidate bit. After setDataInfo alone the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so both getters run. A null dataInfo leaves both
        // strings null, which clears both text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataInfo != null) {
                    // read dataInfo.userName
                    dataInfoUserName = dataInfo.getUserName();
                    // read dataInfo.addTime
                    dataInfoAddTime = dataInfo.getAddTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, dataInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, dataInfoAddTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
