/*
 * Binds an EditorPersonalInformationBean to a list-item layout, writing the bean's key into nameTv
 * and its value into valueTv. The constructor maps the layout's views into a four-slot array,
 * passes them to the superclass, clears their tags and calls invalidateAll to schedule a first
 * bind. setEditorInfo, or setVariable with id 6, stores the bean, raises dirty flag 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the instance lock and,
 * when either known flag is set, pushes both strings into the TextViews.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class PersonalInformationItemBindingImpl extends PersonalInformationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_image has no expression, but listing it makes mapBindings put it at index 3, where
        // the constructor reads it.
        sViewsWithIds.put(R.id.icon_image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PersonalInformationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are mapped: root layout at 0, nameTv at 1, valueTv at 2 and iconImage at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonalInformationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.nameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending 0x1 with 0x2, but both bits
                // pass the 0x3 mask in executeBindings, so the rebind does the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets mDirtyFlags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setEditorInfo reports through notifyPropertyChanged. Any other
        // id returns false so the caller knows this binding has no such variable.
        if (6 == variableId) {
            setEditorInfo((com.fenvevia.tzz.bean.EditorPersonalInformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditorInfo(@Nullable com.fenvevia.tzz.bean.EditorPersonalInformationBean EditorInfo) {
        this.mEditorInfo = EditorInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings, which reads mEditorInfo after the flag is set.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field ever reaches here
        // and nothing rebinds from it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter call during binding raises a
            // fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingIntegerToStringEditorInfoKey = null;
        com.fenvevia.tzz.bean.EditorPersonalInformationBean editorInfo = mEditorInfo;
        java.lang.String editorInfoValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null and setText clears both views. For
                // example, the first bind from the constructor has flags 0x2 and no bean, so both
                // TextViews end up empty.
                if (editorInfo != null) {
                    // read EditorInfo.key
                    androidDatabindingIntegerToStringEditorInfoKey = editorInfo.getKey();
                    // read EditorInfo.value
                    editorInfoValue = editorInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, androidDatabindingIntegerToStringEditorInfoKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, editorInfoValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editorInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
