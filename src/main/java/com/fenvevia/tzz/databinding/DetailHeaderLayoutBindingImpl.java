/*
 * Binds the detail header layout to a DataInfo. The title goes into subtitleText, and the same
 * DataInfo is passed down to the included label binding. setDataInfo and field-change callbacks
 * raise bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits under the lock, writes the views only when the data or invalidate-all bit is set, and then
 * runs the label's own bindings. The constructor maps the view tree into an 11-slot array, and the
 * slot indexes decide which view each base-class field receives.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailHeaderLayoutBindingImpl extends DetailHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the size passed to mapBindings in the constructor. The root, slot 0,
        // holds one include, the label layout, which lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {2},
            new int[] {com.fenvevia.tzz.R.layout.label_layout});
        // These views are found by id. Each value is the bindings slot the constructor casts for
        // that view; for example ad_container maps to 9, the first view handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.big_img, 3);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.small_img, 4);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.founder_img, 5);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.round_img, 6);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.header_recycler_view, 7);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.save_all_tv, 8);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.ad_container, 9);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.controller_img_group, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the label include and 1 is the
        // DataInfo, matching the cases in onFieldChange. The casts must follow the base
        // constructor's parameter order, or a view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fenvevia.tzz.databinding.LabelLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.subtitleText.setTag(null);
        // Registers the label include as a child binding, so it is rebound together with this one.
        setContainedBinding(this.label);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes initial values even before
        // any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces all bits, including the initial all-ones value. 0x4
                // lies inside the 0x6 mask tested in executeBindings, so the subtitle and label
                // are refreshed even when dataInfo is null.
                mDirtyFlags = 0x4L;
        }
        label.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this binding or the included label still has
        // unapplied changes.
        if (label.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 5 is the BR id of the data info variable
        if (5 == variableId) {
            setDataInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable com.fenvevia.tzz.bean.DataInfo dataInfo) {
        // Registers the value as observed local field 1, so later changes inside it arrive through
        // onFieldChange case 1.
        updateRegistration(1, dataInfo);
        this.mDataInfo = dataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        label.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((com.fenvevia.tzz.databinding.LabelLayoutBinding) object, fieldId);
            case 1 :
                return onInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(com.fenvevia.tzz.databinding.LabelLayoutBinding Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0x6 mask, so a label change alone rewrites no header
                    // views; it only makes hasPendingBindings report true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoChanged(com.fenvevia.tzz.bean.DataInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during binding sets
        // fresh bits and gets another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;

        // After setDataInfo the flags are 0x2, and 0x2 & 0x6 is nonzero, so the title is read.
        // After only a label change the flags are 0x1, 0x1 & 0x6 is 0, and the views are skipped.
        // A null dataInfo leaves infoTitle null, which clears the text.
        if ((dirtyFlags & 0x6L) != 0 && dataInfo != null) {
            // read dataInfo.title
                infoTitle = dataInfo.getTitle();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, infoTitle);
            this.label.setDataInfo(dataInfo);
        }
        // Runs on every pass whatever the flags are; the label's own dirty state decides what it
        // rewrites.
        executeBindingsOn(label);
    }
    // dirty flags: 0x1 label, 0x2 data info, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
