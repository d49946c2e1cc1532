/*
 * Shows one ExpandableLabelInfo.ChildrenDTO in a TextView: its tag name as text, with white text
 * on the pressed background when selected and black_66 text on the no-image background otherwise.
 * setChildInfo and invalidateAll mark bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears the bits under the instance lock, and writes to the view only if 0x1 or 0x2 was
 * pending.
 */
package com.fenvevia.tzz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;

public class LabelItemTwoBindingImpl extends LabelItemTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LabelItemTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for two views: slot 0 holds the LinearLayout root and slot 1 holds
        // the label TextView. No includes or id map are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabelItemTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Once the views are collected their tags are cleared, leaving no stale tag values on
        // them.
        this.labelText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last makes the first pass render even without a child. In that
        // case the text is null and the unselected style applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 drops other pending bits. This is harmless, because
                // executeBindings tests 0x3 and handles 0x1 and 0x2 the same way.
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
        // Only variable id 7 is handled. Any other id returns false, and a value that is not a
        // ChildrenDTO throws ClassCastException.
        if (7 == variableId) {
            setChildInfo((ExpandableLabelInfo.ChildrenDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChildInfo(@Nullable ExpandableLabelInfo.ChildrenDTO childInfo) {
        this.mChildInfo = childInfo;
        synchronized(this) {
            // Bit 0x1 flags the child info as changed for the next binding pass.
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
            // Snapshot and reset happen atomically, so a setChildInfo racing with binding leaves
            // its bit set for another pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String childInfoTagName = null;
        ExpandableLabelInfo.ChildrenDTO childInfo = mChildInfo;
        int childInfoSelectedViewColorBlack66ViewColorWhite = 0;
        int colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg = 0;
        boolean childInfoSelected = false;
        Drawable colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null child, tagName stays null and selected stays false, so the label
                // renders empty and unselected.
                if (childInfo != null) {
                    // read childInfo.tagName
                    childInfoTagName = childInfo.getTagName();
                    // read childInfo.selected
                    childInfoSelected = childInfo.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(childInfoSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: a selected child gets white text and label_tab_bg_pressed. An unselected
            // child gets black_66 text and label_tab_bg_no_img.
            childInfoSelectedViewColorBlack66ViewColorWhite = ViewDataBinding.getColorFromResource(labelText, childInfoSelected ? R.color.white : R.color.black_66);
            colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg = childInfoSelected ? R.drawable.label_tab_bg_pressed : R.drawable.label_tab_bg_no_img;

                // The background is looked up through AppCompatResources with the label's context,
                // and this happens on each pass through this block.
                colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg1 = AppCompatResources.getDrawable(labelText.getContext(), colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three properties are written in one step, so the text and its styling always
            // reflect the same snapshot of the child.
            TextViewBindingAdapter.setText(this.labelText, childInfoTagName);
            this.labelText.setTextColor(childInfoSelectedViewColorBlack66ViewColorWhite);
            ViewBindingAdapter.setBackground(this.labelText, colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
