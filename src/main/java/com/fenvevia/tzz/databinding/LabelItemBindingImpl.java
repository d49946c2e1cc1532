/*
 * Renders one ExpandableLabelInfo into a single TextView. The text is its tag name; a selected
 * label gets white text on the pressed background, and an unselected one gets black_66 text on the
 * no-image background. setLabelInfo and invalidateAll set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, and updates
 * the view only when bit 0x1 or 0x2 was set.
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

public class LabelItemBindingImpl extends LabelItemBinding  {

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

    public LabelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the LinearLayout root and index 1 is the
        // label TextView. There are no included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The tags are cleared once the views have been collected, so they carry no leftover tag
        // values.
        this.labelText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll makes the first pass bind even if setLabelInfo is never
        // called. A null info then gives null text and the unselected style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops other pending bits. This does no harm,
                // because executeBindings tests the 0x3 mask, which treats 0x1 and 0x2 alike.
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
        // 7 is the only variable id accepted. Any other id returns false and leaves the state
        // untouched, and a value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setLabelInfo((ExpandableLabelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelInfo(@Nullable ExpandableLabelInfo labelInfo) {
        this.mLabelInfo = labelInfo;
        synchronized(this) {
            // Bit 0x1 marks the label info as changed, so the next executeBindings pass rewrites
            // the view.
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
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // sets a fresh bit for another pass instead of having it cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelInfoTagName = null;
        ExpandableLabelInfo labelInfo = mLabelInfo;
        int labelInfoSelectedViewColorBlack66ViewColorWhite = 0;
        int colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg = 0;
        boolean labelInfoSelected = false;
        Drawable colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null labelInfo leaves tagName null and selected false, so a missing item shows
                // as an empty, unselected label.
                if (labelInfo != null) {
                    // read labelInfo.tagName
                    labelInfoTagName = labelInfo.getTagName();
                    // read labelInfo.selected
                    labelInfoSelected = labelInfo.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(labelInfoSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: selected true gives white text and label_tab_bg_pressed. Selected false
            // gives black_66 text and label_tab_bg_no_img.
            labelInfoSelectedViewColorBlack66ViewColorWhite = ViewDataBinding.getColorFromResource(labelText, labelInfoSelected ? R.color.white : R.color.black_66);
            colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg = labelInfoSelected ? R.drawable.label_tab_bg_pressed : R.drawable.label_tab_bg_no_img;

                // The drawable is resolved through AppCompatResources with the label's own
                // context, on every pass that reaches this block.
                colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg1 = AppCompatResources.getDrawable(labelText.getContext(), colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, labelInfoTagName);
            this.labelText.setTextColor(labelInfoSelectedViewColorBlack66ViewColorWhite);
            // Text, color and background are written together, so a label never mixes the style of
            // one state with another.
            ViewBindingAdapter.setBackground(this.labelText, colorDrawableRDrawableLabelTabBgPressedDrawableLabelTabBgNoImg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
