/*
 * Keeps a row of six TextViews in step with one DataInfo object. setDataInfo, invalidateAll and
 * change callbacks from the observed DataInfo only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then reads the class name and the tag list
 * and writes the text and visibility of label1 to label6. dirtyFlags is the state shared by all of
 * these paths, and every access to the field goes through the instance lock. The public
 * constructor must run mapBindings before the private one, because the view fields come out of the
 * array it returns.
 */
package com.fenvevia.tzz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;

import java.util.List;

/**
 * Binds one DataInfo to a row: the class name goes into label1, and up to five tags go into label2
 * to label6. Tag views past the end of the list are hidden.
 */
public class LabelLayoutBindingImpl extends LabelLayoutBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only label_flow is looked up by its id, and it goes into slot 7 of the bindings array.
        // That slot matches the Flow cast in the constructor, while slots 0 to 6 hold the root and
        // the six labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_flow, 7);
    }
    /**
     * Root of the inflated row, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // control flags for binding
    private long dirtyFlags = -1;

    public LabelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 8 is the size of the bindings array: the root, label1 to label6 and the Flow.
            // Changing the layout's view count means changing this number and the constructor's
            // casts together.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LabelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the DataInfo uses local field 0 in
        // setDataInfo and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags that mapBindings used to find these views, so the tags carry no
        // binding data once setup is done.
        this.rootLayout.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        // Stores this binding on the root view so the data binding helpers can find it from the
        // view later.
        setRootTag(root);
        // Forces a first pass even before any DataInfo is set. With mDataInfo null, that pass
        // hides all five tag views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the "rebind everything" bit, which the 0x3
                // checks in executeBindings accept just like the data bit 0x1.
                dirtyFlags = 0x2L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a pass has not yet consumed it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the variable was not used.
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
        // Moves the change listener from the old DataInfo to the new one as local field 0. Later
        // changes on the new object then come back through onFieldChange.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            // 0x1 marks the DataInfo as changed. It is ORed in so a pending 0x2 from invalidateAll
            // is kept.
            dirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the DataInfo variable changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the DataInfo, is observed. Any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(com.fenvevia.tzz.bean.DataInfo Data, int fieldId) {
        // Only field id 0 marks the row dirty and returns true. A change reported under any other
        // field id returns false and leaves the views as they are.
        switch (fieldId) {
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
        // Copies and clears the flags under the lock so each pass works on one fixed set of bits.
        // A change that arrives during the pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when the DataInfo or its tag list is null, which makes every size check below
        // false.
        int dataInfoTagsSize = 0;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        java.lang.String dataInfoClassName = null;
        List<LabelInfo> dataInfoTags = null;
        java.lang.String stringValueOfTagName0 = null;
        java.lang.String stringValueOfTagName1 = null;
        java.lang.String stringValueOfTagName2 = null;
        java.lang.String stringValueOfTagName3 = null;
        java.lang.String stringValueOfTagName4 = null;
        java.lang.String firstTagText = null;
        java.lang.String secondTagText = null;
        java.lang.String thirdTagText = null;
        java.lang.String fourthTagText = null;
        java.lang.String fifthTagText = null;
        // These default to false. When neither 0x1 nor 0x2 is set they stay false, but every block
        // that reads them is then skipped as well.
        boolean dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1 = false;
        boolean dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2 = false;
        boolean dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3 = false;
        boolean dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4 = false;
        boolean dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5 = false;
        int dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1ViewVISIBLEViewGONE = 0;
        int dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2ViewVISIBLEViewGONE = 0;
        int dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3ViewVISIBLEViewGONE = 0;
        int dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4ViewVISIBLEViewGONE = 0;
        int dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5ViewVISIBLEViewGONE = 0;

        // Runs when the data changed (0x1) or a full rebind was asked for (0x2). Example: after
        // setDataInfo the flags hold at least 0x1, so 0x1 & 0x3 is nonzero and the row is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read dataInfo
                    dataInfo = mDataInfo;

                    // A null DataInfo leaves className and tags null. The size is then 0, so all
                    // five tag views become GONE and label1 gets null text.
                    if (dataInfo != null) {
                        // read dataInfo.className
                        dataInfoClassName = dataInfo.getClassName();
                        // read dataInfo.tags
                        dataInfoTags = dataInfo.getTags();
                    }

                    // read dataInfo.tags.size()
                    dataInfoTagsSize = dataInfoTags != null ? dataInfoTags.size() : 0;
                    // read (dataInfo.tags.size()) >= (3)
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3 = (dataInfoTagsSize) >= (3);
                    // read (dataInfo.tags.size()) >= (2)
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2 = (dataInfoTagsSize) >= (2);
                    // read (dataInfo.tags.size()) >= (5)
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5 = (dataInfoTagsSize) >= (5);
                    // read (dataInfo.tags.size()) >= (1)
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1 = (dataInfoTagsSize) >= (1);
                    // read (dataInfo.tags.size()) >= (4)
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4 = (dataInfoTagsSize) >= (4);
                // Each size check sets one bit of a pair. Only the "true" bit opens the matching
                // get() below, so get(n) runs only when the list has more than n entries. Example:
                // with 3 tags, get(0), get(1) and get(2) run, get(3) and get(4) are skipped, and
                // label5 and label6 become GONE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3) {
                            // With three or more tags, 0x800 is set, and that bit opens the get(2)
                            // read below.
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2) {
                            // With two or more tags, 0x8000 is set, and that bit opens the get(1)
                            // read below.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5) {
                            // With five or more tags, 0x200000 is set, and that bit opens the
                            // get(4) read below.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1) {
                            // With at least one tag, 0x80000 is set, and that bit opens the get(0)
                            // read below.
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4) {
                            // With four or more tags, 0x20000 is set, and that bit opens the
                            // get(3) read below.
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read (dataInfo.tags.size()) >= (3) ? View.VISIBLE : View.GONE
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3ViewVISIBLEViewGONE = ((dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (dataInfo.tags.size()) >= (2) ? View.VISIBLE : View.GONE
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2ViewVISIBLEViewGONE = ((dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (dataInfo.tags.size()) >= (5) ? View.VISIBLE : View.GONE
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5ViewVISIBLEViewGONE = ((dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (dataInfo.tags.size()) >= (1) ? View.VISIBLE : View.GONE
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1ViewVISIBLEViewGONE = ((dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (dataInfo.tags.size()) >= (4) ? View.VISIBLE : View.GONE
                    dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4ViewVISIBLEViewGONE = ((dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Because 0x8000 is set only when the list has at least two entries, get(1) here stays
        // inside the list's bounds.
        if ((dirtyFlags & 0x8000L) != 0) {
                LabelInfo dataInfoTagsGet1 = null;
                if (dataInfoTags != null) {
                    // read dataInfo.tags.get(1)
                    dataInfoTagsGet1 = dataInfoTags.get(1);
                }
            // The tag text is "#" followed by the tag name. Example: a tag named "food" becomes
            // "#food".
            stringValueOfTagName1 = ("#") + (dataInfoTagsGet1 != null ? dataInfoTagsGet1.getTagName() : null);
        }
        // 0x800 is set only when the list has at least three entries, so get(2) stays in bounds.
        if ((dirtyFlags & 0x800L) != 0) {
                LabelInfo dataInfoTagsGet2 = null;
                if (dataInfoTags != null) {
                    // read dataInfo.tags.get(2)
                    dataInfoTagsGet2 = dataInfoTags.get(2);
                }
            stringValueOfTagName2 = ("#") + (dataInfoTagsGet2 != null ? dataInfoTagsGet2.getTagName() : null);
        }
        // 0x200000 is set only when the list has at least five entries, so get(4) stays in bounds.
        // Tags beyond the fifth are never read.
        if ((dirtyFlags & 0x200000L) != 0) {
                LabelInfo dataInfoTagsGet4 = null;
                if (dataInfoTags != null) {
                    // read dataInfo.tags.get(4)
                    dataInfoTagsGet4 = dataInfoTags.get(4);
                }
            stringValueOfTagName4 = ("#") + (dataInfoTagsGet4 != null ? dataInfoTagsGet4.getTagName() : null);
        }
        // 0x20000 is set only when the list has at least four entries, so get(3) stays in bounds.
        if ((dirtyFlags & 0x20000L) != 0) {
                LabelInfo dataInfoTagsGet3 = null;
                if (dataInfoTags != null) {
                    // read dataInfo.tags.get(3)
                    dataInfoTagsGet3 = dataInfoTags.get(3);
                }
            stringValueOfTagName3 = ("#") + (dataInfoTagsGet3 != null ? dataInfoTagsGet3.getTagName() : null);
        }
        // 0x80000 is set only when the list is not empty, so get(0) stays in bounds.
        if ((dirtyFlags & 0x80000L) != 0) {
                LabelInfo dataInfoTagsGet0 = null;
                if (dataInfoTags != null) {
                    // read dataInfo.tags.get(0)
                    dataInfoTagsGet0 = dataInfoTags.get(0);
                }
            stringValueOfTagName0 = ("#") + (dataInfoTagsGet0 != null ? dataInfoTagsGet0.getTagName() : null);
        }
        // Each label gets its "#name" text when the list is long enough and the literal string
        // "null" otherwise. The "null" text only goes to a view that is set to GONE in the same
        // pass. Example: with 2 tags, thirdTagText is "null" and label4 is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (dataInfo.tags.size()) >= (3) ? ("#") + (dataInfo.tags.get(2).tagName) : "null"
                thirdTagText = (dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3) ? (stringValueOfTagName2) : ("null");
                // read (dataInfo.tags.size()) >= (2) ? ("#") + (dataInfo.tags.get(1).tagName) : "null"
                secondTagText = (dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2) ? (stringValueOfTagName1) : ("null");
                // read (dataInfo.tags.size()) >= (4) ? ("#") + (dataInfo.tags.get(3).tagName) : "null"
                fourthTagText = (dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4) ? (stringValueOfTagName3) : ("null");
                // read (dataInfo.tags.size()) >= (1) ? ("#") + (dataInfo.tags.get(0).tagName) : "null"
                firstTagText = (dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1) ? (stringValueOfTagName0) : ("null");
                // read (dataInfo.tags.size()) >= (5) ? ("#") + (dataInfo.tags.get(4).tagName) : "null"
                fifthTagText = (dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5) ? (stringValueOfTagName4) : ("null");
        }
        // All seven view writes share one guard, so a full set of texts and visibilities is
        // applied together. The row never mixes values from two DataInfo objects.
        if ((dirtyFlags & 0x3L) != 0) {
            // The class name is written even when it is null. TextViewBindingAdapter.setText
            // leaves the view alone when the new text equals the current one.
            TextViewBindingAdapter.setText(this.label1, dataInfoClassName);
            TextViewBindingAdapter.setText(this.label2, firstTagText);
            // Visibility is set right after the text. A shorter list therefore hides the views
            // that held the earlier, longer list.
            this.label2.setVisibility(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.label3, secondTagText);
            this.label3.setVisibility(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.label4, thirdTagText);
            this.label4.setVisibility(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize3ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.label5, fourthTagText);
            this.label5.setVisibility(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize4ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.label6, fifthTagText);
            this.label6.setVisibility(dataInfoTagsSizeIntegerParseIntDataInfoTagsSize5ViewVISIBLEViewGONE);
        }
    }
}
