/*
 * Shows a UserInfo on the user home screen. setUserInfo stores it and raises bit 0x2, and
 * executeBindings copies its user name into userName and passes the whole object to the included
 * header binding. The header is a contained binding, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on headerBinding. mDirtyFlags holds the
 * pending work and is changed under this object's lock.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class UserHomeActivityBindingImpl extends UserHomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all. Slot 1, the collapsing toolbar, holds an include of
        // user_home_header_layout, and the include's binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"user_home_header_layout"},
            new int[] {3},
            new int[] {com.fenvevia.tzz.R.layout.user_home_header_layout});
        // Slots 4 to 10 are found by id. Slots 0 to 2 are the root, the collapsing toolbar and
        // userName; the constructor reads them and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.return_iv, 6);
        sViewsWithIds.put(R.id.more_iv, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.mine_viewPager, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public UserHomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.fenvevia.tzz.databinding.UserHomeHeaderLayoutBinding) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests a bind. The first pass
        // therefore writes userName and the header even when no UserInfo has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setUserInfo((com.fenvevia.tzz.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.fenvevia.tzz.bean.UserInfo UserInfo) {
        // UserInfo is stored without updateRegistration, so changes inside the object do not mark
        // this binding dirty; only another setUserInfo call does.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.fenvevia.tzz.databinding.UserHomeHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.fenvevia.tzz.databinding.UserHomeHeaderLayoutBinding Header, int fieldId) {
        // A header change with field id 0 sets bit 0x1, which lies outside the 0x6 mask below.
        // That bit only makes a pass pending, and executeBindingsOn then does the header's own
        // work.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoUserName = null;

        // Mask 0x6 joins the userInfo bit and the invalidate bit. Flags of 0x2 after setUserInfo,
        // or 0x4 after invalidateAll, both enter. Flags of only 0x1 give 0x1 & 0x6 = 0 and skip
        // both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                if (userInfo != null) {
                    // read userInfo.userName
                    userInfoUserName = userInfo.getUserName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.headerBinding.setUserInfo(userInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userInfoUserName);
        }
        // Runs after the header's variable is set above, so a header rebind here sees the new
        // UserInfo in this same pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
