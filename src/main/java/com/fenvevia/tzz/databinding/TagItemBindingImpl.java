/*
 * Binds one LabelInfo to a LinearLayout holding a single tag text view. setLabelInfo stores the
 * value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies
 * and clears the flags under the lock, then reads tagName and classId and derives one boolean that
 * selects both the background drawable and the text color.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;

public class TagItemBindingImpl extends TagItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, because both the root and the tag text are reached by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is tagText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.tagText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 7 is the variable id for labelInfo; any other id returns false.
        if (7 == variableId) {
            setLabelInfo((com.fenvevia.tzz.bean.LabelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelInfo(@Nullable com.fenvevia.tzz.bean.LabelInfo LabelInfo) {
        this.mLabelInfo = LabelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a concurrent setLabelInfo from being lost, since that
            // call sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorFromResource = 0;
        com.fenvevia.tzz.bean.LabelInfo labelInfo = mLabelInfo;
        java.lang.String labelInfoTagName = null;
        boolean labelInfoClassId1 = false;
        java.lang.String labelInfoClassId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (labelInfo != null) {
                        // read labelInfo.tagName
                        labelInfoTagName = labelInfo.getTagName();
                        // read labelInfo.classId
                        labelInfoClassId = labelInfo.getClassId();
                    }


                    // A null labelInfo or a null classId leaves the flag false. The match is an
                    // exact equals, so "1" gives true while " 1" or "01" gives false.
                    if (labelInfoClassId != null) {
                        // read labelInfo.classId.equals("1")
                        labelInfoClassId1 = labelInfoClassId.equals("1");
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(labelInfoClassId1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read labelInfo.classId.equals("1") ? @color/white : @color/black_33
                colorFromResource = labelInfoClassId1 ? getColorFromResource(tagText, R.color.white) : getColorFromResource(tagText, R.color.black_33);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // true selects label_tab_wallpaper with white text; false, including a null item,
            // selects label_tab_bg_no_img with black_33 text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tagText.getContext(), labelInfoClassId1 ? R.drawable.label_tab_wallpaper : R.drawable.label_tab_bg_no_img));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, labelInfoTagName);
            this.tagText.setTextColor(colorFromResource);
        }
    }
    // dirty flags: 0x1 labelInfo changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
