/*
 * Concrete binding for fragment_mine. It maps the layout's views into a 23-slot array and writes
 * UserInfo fields into six text views. The constructor fills the array with mapBindings and passes
 * the slots positionally to FragmentMineBinding. It then clears the view tags and calls
 * invalidateAll. setUserInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the same lock, reads the current UserInfo and
 * pushes its strings into the TextViews.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids but no bound expression to fixed slots 7 to 22 of the
        // bindings array; slots 0 to 6 are filled by mapBindings from the tags on bound views and
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_portrait, 15);
        sViewsWithIds.put(R.id.user_action, 19);
        sViewsWithIds.put(R.id.card_bg, 7);
        sViewsWithIds.put(R.id.follow_tv, 8);
        sViewsWithIds.put(R.id.follow_view, 9);
        sViewsWithIds.put(R.id.fans_tv, 10);
        sViewsWithIds.put(R.id.fans_view, 11);
        sViewsWithIds.put(R.id.praised_tv, 12);
        sViewsWithIds.put(R.id.praised_view, 13);
        sViewsWithIds.put(R.id.integral_tv, 14);
        sViewsWithIds.put(R.id.go_home_view, 16);
        sViewsWithIds.put(R.id.message_iv, 17);
        sViewsWithIds.put(R.id.set_iv, 18);
        sViewsWithIds.put(R.id.my_like_tv, 20);
        sViewsWithIds.put(R.id.my_release_tv, 21);
        sViewsWithIds.put(R.id.more_service_tv1, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, one more than the highest index, 22, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the parent constructor's order; for example, slot 7
        // (card_bg) becomes cardBg, slot 2 becomes fansCount and slot 10 (fans_tv) becomes
        // fansLabel.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            );
        // Clears the tags on the root and on the six views that receive text, once mapBindings has
        // used them to find those views.
        this.fansCount.setTag(null);
        this.followCount.setTag(null);
        this.praisedCount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        this.trackNum.setTag(null);
        this.userIdText.setTag(null);
        setRootTag(root);
        // Forces a first full rebind, so the text views are written even if setUserInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 is dropped, but 0x2 alone still
                // matches the 0x3 mask in executeBindings, so all text is rewritten either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means bindings are pending; mDirtyFlags starts with every bit set, and
            // only executeBindings sets it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id of userInfo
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
        // The field is written before the flag is set, so a later executeBindings sees the new
        // value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable id 13, the same id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered, matching the local field
        // count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setUserInfo call that lands
            // during binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoGetUserId = null;
        java.lang.String userInfoGetFollowNum = null;
        java.lang.String userInfoGetTrackNum = null;
        com.fenvevia.tzz.bean.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoGetFansNum = null;
        java.lang.String userInfoGetPraiseNum = null;
        java.lang.String userInfoGetUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null UserInfo every string stays null and the TextViews are given null
                // text.
                if (userInfo != null) {
                    // read userInfo.userId
                    userInfoGetUserId = userInfo.getUserId();
                    // read userInfo.followNum
                    userInfoGetFollowNum = userInfo.getFollowNum();
                    // read userInfo.trackNum
                    userInfoGetTrackNum = userInfo.getTrackNum();
                    // read userInfo.fansNum
                    userInfoGetFansNum = userInfo.getFansNum();
                    // read userInfo.praiseNum
                    userInfoGetPraiseNum = userInfo.getPraiseNum();
                    // read userInfo.userName
                    userInfoGetUserName = userInfo.getUserName();
                }


                // read ("ID:") + (userInfo.userId)
                userInfoGetUserId = "ID:" + userInfoGetUserId;
        }
        // Both bit 0 (new UserInfo) and bit 1 (invalidateAll) fall under the 0x3 mask, so either
        // one rewrites all six text views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCount, userInfoGetFansNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCount, userInfoGetFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praisedCount, userInfoGetPraiseNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userInfoGetUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackNum, userInfoGetTrackNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, userInfoGetUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
