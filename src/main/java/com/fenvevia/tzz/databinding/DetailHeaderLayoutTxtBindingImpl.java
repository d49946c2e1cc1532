/*
 * Binds the text header to a DataInfo. It sets the title text and colour, shows or hides two
 * dividers depending on whether the title picture string is empty, and hands the same DataInfo to
 * the included label binding. setInfo and field-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, derives each value once,
 * writes the views, and finally runs the label's bindings. The copy, save and similar includes are
 * wrapped with plain view binding in the constructor and receive no data here.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class DetailHeaderLayoutTxtBindingImpl extends DetailHeaderLayoutTxtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The root, slot 0, holds the label include at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {com.fenvevia.tzz.R.layout.label_layout});
        // Views found by id: the save, copy and similar includes fill slots 4 to 6, the content
        // layout slot 8 and the image slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.save_include, 4);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.copy_include, 5);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.similar_include, 6);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.content_cl, 8);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.img_sdv, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailHeaderLayoutTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DetailHeaderLayoutTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 6 are wrapped by their own bind() only when the view exists; a missing
        // view leaves that field null.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , bindings[5] != null ? LayoutCopyBinding.bind((android.view.View) bindings[5]) : null
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.fenvevia.tzz.databinding.LabelLayoutBinding) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , bindings[4] != null ? LayoutSaveBinding.bind((android.view.View) bindings[4]) : null
            , bindings[6] != null ? LayoutSimilarBinding.bind((android.view.View) bindings[6]) : null
            );
        this.titleView.setTag(null);
        // Only the label include is registered as a child binding, so the copy, save and similar
        // includes are never invalidated or rebound from here.
        setContainedBinding(this.labelInclude);
        this.divider.setTag(null);
        this.dividerBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so the next pass recomputes colour, text,
                // dividers and label even without info.
                mDirtyFlags = 0x4L;
        }
        labelInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the BR id of the info variable
        if (5 == variableId) {
            setInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.fenvevia.tzz.bean.DataInfo info) {
        // Observed as local field 1, which routes its changes through onFieldChange case 1.
        updateRegistration(1, info);
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((com.fenvevia.tzz.databinding.LabelLayoutBinding) object, fieldId);
            case 1 :
                return onInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(com.fenvevia.tzz.databinding.LabelLayoutBinding Label, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        int titleViewAndroidColorWhiteTitleViewBlack33 = 0;
        int dividerAndroidVisibility = 0;
        com.fenvevia.tzz.bean.DataInfo info = mInfo;
        java.lang.String infoGetTitle = null;
        java.lang.String infoGetTitlePic = null;
        boolean infoGetTitlePicIsEmpty = false;

        // 0x6 combines the info bit and the invalidate-all bit; a label-only change (0x1) skips
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                infoGetTitle = info.getTitle();
                infoGetTitlePic = info.getTitlePic();
            }
            // A null title picture stays not-empty. So titlePic "" gives the black_33 colour and
            // VISIBLE dividers, while null or "abc" gives white and GONE.
            if (infoGetTitlePic != null) {
                infoGetTitlePicIsEmpty = infoGetTitlePic.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(infoGetTitlePicIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // The colour resource is resolved through titleView, so it follows that view's
            // context.
            titleViewAndroidColorWhiteTitleViewBlack33 = getColorFromResource(this.titleView,
                    infoGetTitlePicIsEmpty ? R.color.black_33 : android.R.color.white);
            // the dividers show only for an empty title picture
            dividerAndroidVisibility = infoGetTitlePicIsEmpty ? View.VISIBLE : View.GONE;
            infoTitle = infoGetTitle;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Colour is set before the text, and both dividers share one visibility, so they
            // always show or hide together.
            this.titleView.setTextColor(titleViewAndroidColorWhiteTitleViewBlack33);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoTitle);
            this.labelInclude.setDataInfo(info);
            this.divider.setVisibility(dividerAndroidVisibility);
            this.dividerBottom.setVisibility(dividerAndroidVisibility);
        }
        // Runs the label's pending bindings on every pass, after it has been given the current
        // info.
        executeBindingsOn(labelInclude);
    }
    // dirty flags: 0x1 label, 0x2 info, 0x4 invalidate all; 0x8 to 0x40 record the title picture branch
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
