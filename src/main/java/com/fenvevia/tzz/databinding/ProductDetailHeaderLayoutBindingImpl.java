/*
 * Binds a DataInfo's title and add time onto two text views of the product detail header, and
 * passes eight more views, found by id, up to the parent binding class. The constructor maps the
 * inflated tree into an 11-slot array, hands the typed views to the superclass, then marks
 * everything dirty through invalidateAll. setInfo, or a whole-object change on the observed
 * DataInfo, sets dirty bit 0x1. executeBindings takes and clears the flags under the lock, and
 * copies text only when bit 0x1 or 0x2 is set. mDirtyFlags is the state these paths share, and
 * every access to it synchronizes on this.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;

public class ProductDetailHeaderLayoutBindingImpl extends ProductDetailHeaderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 are not listed
        // here; the constructor reads those three views from the array and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_img_sdv, 3);
        sViewsWithIds.put(R.id.view_page2, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.product_link_rv, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.comment_rv, 8);
        sViewsWithIds.put(R.id.layout_tv1, 9);
        sViewsWithIds.put(R.id.layout_line, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductDetailHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one slot for each index from 0 through 10 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductDetailHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields; it matches the single
        // local field id 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.fenvevia.tzz.widget.CustomTxt) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.customTxt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings writes both text views even if setInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. That does no
                // harm, because executeBindings tests both bits together with the mask 0x3.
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
        // Returns false for any id other than 5, so a caller can tell the variable is not part of
        // this layout. For id 5 the object is cast to DataInfo, and an object of another type
        // throws ClassCastException.
        boolean variableSet = true;
        // 5 is the binding id of the info variable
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
        // Registers Info as observed local field 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.fenvevia.tzz.bean.DataInfo Info, int fieldId) {
        // Only a fieldId of 0 marks the info dirty. Any other id returns false and schedules no
        // rebind.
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
        // The flags are copied and cleared inside the lock. A setInfo that arrives during the rest
        // of this method therefore sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        // Reads mInfo once into a local, so both getters use the same object.
        com.fenvevia.tzz.bean.DataInfo info = mInfo;
        java.lang.String addTimeText = null;
        java.lang.String infoAddTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When info is null, the title and add time stay null. The concatenation below
                // then yields the fixed prefix followed by the text "null", since Java string
                // concatenation renders null that way.
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.addTime
                    infoAddTime = info.getAddTime();
                }


                // read ("\u53d1\u5e03\u4e8e") + (info.addTime)
                addTimeText = ("发布于") + (infoAddTime);
        }
        // The mask 0x3 covers both the info bit and the invalidate-all bit. A fresh binding has
        // 0x2, so both texts are written; after setInfo the flags are 0x1 or 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTxt, infoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, addTimeText);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
