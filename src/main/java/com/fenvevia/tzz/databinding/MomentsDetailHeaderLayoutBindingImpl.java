/*
 * Implements the moments detail header binding. It maps the inflated views into an array by slot
 * and tracks changes as bits in mDirtyFlags. On each rebind it writes the DataInfo title into the
 * title and subtitle views and shows one of two ConstraintLayout groups, chosen by whether the
 * image list is empty. setDataInfo and observed changes set bits and request a rebind;
 * executeBindings later takes and clears those bits under the object's lock and writes the views.
 * The included label layout binding gets the same DataInfo, and this binding invalidates it,
 * rebinds it and passes it the lifecycle owner.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvevia.tzz.R;

public class MomentsDetailHeaderLayoutBindingImpl extends MomentsDetailHeaderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 16 binding slots. Slot 0 is the root, whose child at slot 5 is an include
        // of label_layout, and slots 1 to 4 hold the views written by expressions: title, subtitle
        // and the two groups.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {5},
            new int[] {R.layout.label_layout});
        // Views that have ids but no expressions go to slots 6 to 15, and the constructor reads
        // each one from the bindings array at that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constrain_layout, 6);
        sViewsWithIds.put(R.id.header_recycler_view, 7);
        sViewsWithIds.put(R.id.sdv, 8);
        sViewsWithIds.put(R.id.line_view, 9);
        sViewsWithIds.put(R.id.card_preview_tv, 10);
        sViewsWithIds.put(R.id.making_wallpaper, 11);
        sViewsWithIds.put(R.id.make_txt_wallpaper, 12);
        sViewsWithIds.put(R.id.make_wechat_circle_of_friends_bg, 13);
        sViewsWithIds.put(R.id.ad_container, 14);
        sViewsWithIds.put(R.id.view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group imagesGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group emptyImagesGroup;

    public MomentsDetailHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-element array by slot, using the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MomentsDetailHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for dataInfo and slot 1 for the included
        // label layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fenvevia.tzz.databinding.LabelLayoutBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.view.View) bindings[15]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.labelLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imagesGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.imagesGroup.setTag(null);
        this.emptyImagesGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.emptyImagesGroup.setTag(null);
        setRootTag(root);
        // Forces a first full bind; until this call mDirtyFlags starts with all bits set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. executeBindings tests the mask 0x5, so this bit
                // alone refreshes every view even when dataInfo is unchanged.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, because it also shows data from dataInfo.
        labelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any dirty bit is set here or the included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding variable id of dataInfo
        if (5 == variableId) {
            setDataInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable com.fenvevia.tzz.bean.DataInfo DataInfo) {
        // Moves the slot 0 change listener from the old DataInfo to the new one, so later property
        // changes on it reach onFieldChange; a null value only removes the listener.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            // Bit 0x1 marks dataInfo as changed and is one of the bits in the 0x5 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable id 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot. Slot 0 is dataInfo and slot 1 is handled as the
        // label layout.
        switch (localFieldId) {
            case 0 :
                return onChangeDataInfo((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onChangeLabelLayout((com.fenvevia.tzz.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataInfo(com.fenvevia.tzz.bean.DataInfo DataInfo, int fieldId) {
        // Only field id 0 marks dataInfo dirty. Any other property id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelLayout(com.fenvevia.tzz.databinding.LabelLayoutBinding LabelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside the 0x5 mask, so this only makes the binding pending; no
                    // view in this layout is rewritten for it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being written sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every view in this pass sees the same DataInfo even if
        // setDataInfo runs in the meantime.
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        java.lang.String titleText = null;
        int emptyGroupVisibility = 0;
        java.lang.String dataInfoTitle = null;
        int imagesGroupVisibility = 0;
        java.util.List<?> dataInfoImages = null;
        int dataInfoImagesSize = 0;
        boolean imagesEmpty = false;

        // Values are computed only when dataInfo changed (0x1) or everything was invalidated
        // (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null dataInfo leaves the title null and the image count at 0, so the header
                // shows the empty-images group.
                if (dataInfo != null) {
                    // read dataInfo.title
                    dataInfoTitle = dataInfo.getTitle();
                    // read dataInfo.images
                    dataInfoImages = dataInfo.getImages();
                }
                titleText = dataInfoTitle;


                // A null image list counts as size 0, the same as an empty one.
                if (dataInfoImages != null) {
                    // read dataInfo.images.size()
                    dataInfoImagesSize = dataInfoImages.size();
                }
                // read dataInfo.images.size() == 0
                imagesEmpty = (dataInfoImagesSize) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(imagesEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (dataInfo.images.size() == 0) ? View.VISIBLE : View.GONE
                emptyGroupVisibility = ((imagesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (dataInfo.images.size() == 0) ? View.GONE : View.VISIBLE
                imagesGroupVisibility = ((imagesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with three images the size is 3 and imagesEmpty is false, so imagesGroup
        // becomes VISIBLE and emptyImagesGroup GONE; with null or no images it is the reverse.
        // Views are written only under the same mask, so a change flagged only by 0x2 leaves them
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, titleText);
            // Gives the included layout the same DataInfo, which marks its own flags;
            // executeBindingsOn below applies them.
            this.labelLayout.setDataInfo(dataInfo);
            this.imagesGroup.setVisibility(imagesGroupVisibility);
            this.emptyImagesGroup.setVisibility(emptyGroupVisibility);
        }
        // Runs outside the mask, so the included layout's pending changes are applied on every
        // pass, including changes flagged only in its own binding.
        executeBindingsOn(labelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
