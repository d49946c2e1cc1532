/*
 * Concrete binding for follow_and_fans_item. The constructor collects the layout's views into a
 * five-slot array, then schedules a first full bind. setData stores the bean and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. Both request a rebind. executeBindings takes and clears the
 * dirty bits under the object lock. When either low bit is set it copies the user name and
 * introduction into their TextViews and picks the follow button background from isFollow. Bits 0x4
 * to 0x20 exist only inside one executeBindings pass as branch markers.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class FollowAndFansItemBindingImpl extends FollowAndFansItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // portrait_sdv gets slot 4 through this id table because no expression binds it. Slots 0
        // to 3 are found by their layout tags during mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.portrait_sdv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowAndFansItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indexes 0 through 4, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowAndFansItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false. Array slots map to followTv 3, userNameTv 1, portraitSdv 4 and
        // introTv 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views. portraitSdv was found by
        // id, so it has no tag to clear.
        this.followTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameTv.setTag(null);
        this.introTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if setData is
        // never called. In that case it shows null text and the no-follow icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops any other pending bits. That is harmless because
                // 0x2 alone satisfies the 0x3 mask in executeBindings and forces a full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value set before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4 is recognised. Any other id leaves state unchanged and returns false
        // so the caller knows the variable was not applied.
        boolean variableSet = true;
        // 4 is the binding variable id of data
        if (4 == variableId) {
            setData((com.fenvevia.tzz.bean.FollowAndFansBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenvevia.tzz.bean.FollowAndFansBean Data) {
        // The bean is written before taking the lock. Bit 0x1 then guarantees the next
        // executeBindings reads it. notifyPropertyChanged(4) informs listeners of the data
        // property.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then reset under the lock. A setData arriving during the bind sets a fresh
            // bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserName = null;
        com.fenvevia.tzz.bean.FollowAndFansBean data = mData;
        java.lang.String dataIsFollow = null;
        java.lang.String dataIntroduction = null;
        boolean dataIsFollowEqualsTwo = false;
        android.graphics.drawable.Drawable dataIsFollowEqualsTwoFollowTvAndroidDrawableFollowHasIconFollowTvAndroidDrawableFollowNoIcon = null;
        boolean dataIsFollowIsFollowEqualsOneBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null. The views then get null text, and
                // isFollow compares equal to neither "1" nor "2", which selects follow_no_icon.
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.isFollow
                    dataIsFollow = data.getIsFollow();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                }


                // read data.isFollow.equals("1")
                dataIsFollowIsFollowEqualsOneBoolean = java.util.Objects.equals(dataIsFollow, "1");
            // Records which branch the "1" test took. 0x4 means "1" did not match, and only then
            // is equals("2") evaluated below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsFollowIsFollowEqualsOneBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Evaluates the second test only when the first failed and isFollow is non-null. For
        // example "2" gives true, while "0" or null leave it false.
        if (((dirtyFlags & 0x4L) != 0) && (dataIsFollow != null)) {
            // read data.isFollow.equals("2")
            dataIsFollowEqualsTwo = dataIsFollow.equals("2");
        }
        // Combines the two tests: isFollow "1" or "2" selects follow_has_icon, and any other
        // value, including null, selects follow_no_icon. Traced for "1": the first test is true,
        // the ternary yields true and sets 0x20, and the has-icon drawable is used.
        if ((dirtyFlags & 0x3L) != 0) {


                    // read (data.isFollow.equals("1")) ? (true) : (data.isFollow.equals("2"))
                    dataIsFollowEqualsTwo = ((dataIsFollowIsFollowEqualsOneBoolean) ? (true) :dataIsFollowEqualsTwo);
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsFollowEqualsTwo) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (data.isFollow.equals("1")) ? (true) : (data.isFollow.equals("2")) ? R.drawable.follow_has_icon : R.drawable.follow_no_icon
                dataIsFollowEqualsTwoFollowTvAndroidDrawableFollowHasIconFollowTvAndroidDrawableFollowNoIcon = ((dataIsFollowEqualsTwo) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(followTv.getContext(), R.drawable.follow_has_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(followTv.getContext(), R.drawable.follow_no_icon)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are written only when bit 0x1 or 0x2 was set. portraitSdv is never touched
            // by these bindings.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followTv, dataIsFollowEqualsTwoFollowTvAndroidDrawableFollowHasIconFollowTvAndroidDrawableFollowNoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introTv, dataIntroduction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): data.isFollow.equals("1") is false
        flag 3 (0x8L): data.isFollow.equals("1") is true
        flag 4 (0x10L): data.isFollow.equals("1") ? true : data.isFollow.equals("2") is false
        flag 5 (0x20L): data.isFollow.equals("1") ? true : data.isFollow.equals("2") is true
    flag mapping end*/
}
