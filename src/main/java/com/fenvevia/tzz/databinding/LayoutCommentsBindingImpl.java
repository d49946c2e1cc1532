/*
 * Shows a DataInfo's reply count in one text view. When the count is the string "0", the view
 * shows a fixed label string instead. Setting the DataInfo or a change in it only sets bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * instance lock and writes the text.
 */
package com.fenvevia.tzz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutCommentsBindingImpl extends LayoutCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the root and commentText are found through their layout
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // control flags for binding
    private long dirtyFlags = -1;

    public LayoutCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 2 is the bindings array size: the root in slot 0 and commentText in slot 1.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag mapBindings used to find the view, now that the binding holds the
        // reference.
        this.commentText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the view is filled even before any DataInfo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the "rebind everything" bit, which the 0x3 checks in
                // executeBindings accept.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the DataInfo variable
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
        // Registers the new DataInfo as local field 0, so changes on it come back through
        // onFieldChange.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind bit is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(com.fenvevia.tzz.bean.DataInfo Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view dirty; other field ids return false and cause no
            // pass.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataInfoReplyNum = null;
        boolean dataInfoReplyNumEquals0 = false;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        java.lang.String dataInfoReplyNumEquals0DataInfoReplyNum0 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read dataInfo
                    dataInfo = mDataInfo;

                    // A null DataInfo leaves replyNum null, so the equals check stays false and
                    // the view gets null text.
                    if (dataInfo != null) {
                        // read dataInfo.replyNum
                        dataInfoReplyNum = dataInfo.getReplyNum();
                    }

                    // read dataInfo.replyNum.equals("0")
                    if (dataInfoReplyNum != null) {
                        // Compares strings, not numbers, so only the exact string "0" matches.
                        // Example: "00" or " 0" is shown as it is.
                        dataInfoReplyNumEquals0 = dataInfoReplyNum.equals("0");
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataInfoReplyNumEquals0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: replyNum "0" shows the fixed string, and replyNum "12" shows "12".
                if (dataInfoReplyNumEquals0) {
                        // read "评论"
                        dataInfoReplyNumEquals0DataInfoReplyNum0 = "\u8bc4\u8bba";
                }
                else {
                        // read dataInfo.replyNum
                        dataInfoReplyNumEquals0DataInfoReplyNum0 = dataInfoReplyNum;
                }
        }
        // Skipped when no bit in 0x3 is set, which leaves the view's current text untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, dataInfoReplyNumEquals0DataInfoReplyNum0);
        }
    }
}
