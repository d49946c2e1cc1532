/*
 * Binds one SearchUserInfo to a ConstraintLayout row that shows a follow-state background, a
 * nickname, a fans count and a post count. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 to force a full rebind. executeBindings
 * later copies and clears the flags under the lock, reads the item's fields once and writes all
 * four views. All three methods share mDirtyFlags, guarded by synchronized(this).
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;

public class SearchUserItemBindingImpl extends SearchUserItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // portrait_sdv has no bound expression, so mapBindings finds it by id and puts it in slot
        // 5 of the bindings array.
        sViewsWithIds.put(R.id.portrait_sdv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array (slots 0 to 5), which the private constructor
        // then casts to concrete view types, so a slot holding another view type fails with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags used for binding lookup frees them for other use of View tags.
        this.firstText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are written once even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value is replaced by 0x2.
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
        // 4 is the variable id for item; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setItem((com.fenvevia.tzz.bean.SearchUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvevia.tzz.bean.SearchUserInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing inside one lock means a setItem arriving during this pass sets
            // a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isFollow = 0;
        java.lang.String userNickName = null;
        java.lang.String itemFansNum = null;
        java.lang.String itemPostNum = null;
        java.lang.String itemFansNumText = null;
        java.lang.String itemPostNumText = null;
        com.fenvevia.tzz.bean.SearchUserInfo item = mItem;

        // Mask 0x3 matches either an item change or a full rebind, and each of them rewrites all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item the strings stay null and isFollow stays 0, so the
                    // concatenations below yield the text "null" followed by the label, and the
                    // not-followed icon is used.
                    if (item != null) {
                        itemFansNum = item.getFansNum();
                        userNickName = item.getUserName();
                        isFollow = item.getIsFollow();
                        itemPostNum = item.getPostNum();
                    }


                    // fans count followed by its label
                    itemFansNumText = itemFansNum + ("\u7C89\u4E1D");
            if((dirtyFlags & 0x3L) != 0) {
                if(isFollow == 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // post count followed by its label
                    itemPostNumText = " \u2022 " + itemPostNum + ("\u4F5C\u54C1");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // isFollow 0 picks follow_no_icon; any other value, for example 1 or 2, picks
            // follow_has_icon.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstText.getContext(), isFollow == 0 ? R.drawable.follow_no_icon : R.drawable.follow_has_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemFansNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemPostNumText);
        }
    }
    // dirty flags: 0x1 item changed, 0x2 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
