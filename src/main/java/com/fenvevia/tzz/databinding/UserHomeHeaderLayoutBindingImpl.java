/*
 * Binds a UserInfo object onto a profile header layout, filling nine views in one data-binding
 * pass. setUserInfo stores the object and sets a dirty bit, and invalidateAll sets a different
 * bit; both then ask the framework to rebind. executeBindings clears the shared mDirtyFlags under
 * a lock, reads each UserInfo getter once, derives texts and visibilities, and writes them to the
 * views. UserInfo is never registered for change callbacks, so edits inside that object appear
 * only after another setUserInfo or invalidateAll call.
 */
package com.fenvevia.tzz.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.tzz.R;

public class UserHomeHeaderLayoutBindingImpl extends UserHomeHeaderLayoutBinding {

    /**
     * Null because this layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 10 to 15. Slot 0 holds
        // the root and slots 1 to 9 hold the bound views, and mapBindings fills all 16 slots in
        // one walk of the view tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_img, 10);
        sViewsWithIds.put(R.id.focus_on_the_user_tv, 11);
        sViewsWithIds.put(R.id.fans_num_tv, 12);
        sViewsWithIds.put(R.id.be_like_num_tv, 13);
        sViewsWithIds.put(R.id.btn, 14);
        sViewsWithIds.put(R.id.portrait_sdv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Resolves every view once through mapBindings, with an array of 16 to cover the highest slot,
     * 15, and hands the array to the private constructor.
     */
    public UserHomeHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserHomeHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Once mapBindings has located the bound views, their tags are reset so the layout's
        // binding markers do not stay on them.
        this.ageText.setTag(null);
        this.cityText.setTag(null);
        this.fansCountText.setTag(null);
        this.levelText.setTag(null);
        this.likeCountText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.genderIcon.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which replaces the all-ones starting value with the
     * single bit that the 0x3 mask in executeBindings treats as "rebind everything".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setUserInfo or invalidateAll call
     * until executeBindings has taken the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 13, the same id that setUserInfo reports through
     * notifyPropertyChanged. For any other id nothing is stored, and returning false tells the
     * caller the variable was not handled here.
     */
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

    /**
     * The field is written before the dirty bit is set under the lock, so a bind that runs
     * afterwards sees the new object. requestRebind schedules the bind, so the views change later,
     * not within this call.
     */
    @Override
    public void setUserInfo(@Nullable com.fenvevia.tzz.bean.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the dirty flags under the lock. A setUserInfo arriving during the bind
     * therefore sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.UserInfo userInfo = mUserInfo;
        int userInfoAge = 0;
        boolean userInfoAgeIsZero = false;
        java.lang.String userInfoCity = null;
        java.lang.String userInfoFollowNum = null;
        java.lang.String userInfoIsVip = null;
        java.lang.String userInfoIntroduction = null;
        java.lang.String userInfoPraiseNum = null;
        java.lang.String userInfoFansNum = null;
        boolean userInfoIsVipEqualsZero = false;
        boolean userInfoIntroductionIsEmpty = false;
        java.lang.String userInfoUserName = null;
        boolean userInfoUserIdEmpty = false;
        java.lang.String userInfoUserId = null;
        boolean userInfoProvinceIsEmpty = false;
        java.lang.String userInfoProvince = null;
        java.lang.String stringPlus = null;
        java.lang.String userInfoAgeBindingAdapterPlusStringValue = null;
        java.lang.String locationText = null;
        Drawable vipDrawable = null;
        int ageVisibility = 0;
        int userIdVisibility = 0;
        int introductionVisibility = 0;
        int locationVisibility = 0;

        // Either bit 0x1 (a new UserInfo) or bit 0x2 (invalidateAll) reruns the whole bind;
        // individual properties are not tracked.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null userInfo every string stays null and age stays 0. levelText is
                // hidden, while titleText and ageText stay visible showing "ID:null" and
                // "nullnull", because Java string concatenation turns null into "null".
                if (userInfo != null) {
                    // read userInfo.age
                    userInfoAge = userInfo.getAge();
                    // read userInfo.city
                    userInfoCity = userInfo.getCity();
                    // read userInfo.followNum
                    userInfoFollowNum = userInfo.getFollowNum();
                    // read userInfo.isVip
                    userInfoIsVip = userInfo.getIsVip();
                    // read userInfo.introduction
                    userInfoIntroduction = userInfo.getIntroduction();
                    // read userInfo.praiseNum
                    userInfoPraiseNum = userInfo.getPraiseNum();
                    // read userInfo.fansNum
                    userInfoFansNum = userInfo.getFansNum();
                    // read userInfo.userName
                    userInfoUserName = userInfo.getUserName();
                    // read userInfo.userId
                    userInfoUserId = userInfo.getUserId();
                    // read userInfo.province
                    userInfoProvince = userInfo.getProvince();
                }

                // An age of 0 hides levelText further down; any other value, negative included,
                // shows it.
                userInfoAgeIsZero = userInfoAge == 0;
                // read String.valueOf(userInfo.age)
                userInfoAgeBindingAdapterPlusStringValue = java.lang.String.valueOf(userInfoAge);
                // read "ID:" + userInfo.userId
                stringPlus = ("ID:") + (userInfoUserId);
                // read userInfo.province + userInfo.city
                locationText = (userInfoProvince) + (userInfoCity);
            // The bits from 0x4 to 0x800 set in this section change only the local dirtyFlags
            // copy, one pair per condition, and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoAgeIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read userInfo.isVip.equals("0")
                userInfoIsVipEqualsZero = userInfoIsVip != null ? userInfoIsVip.equals("0") : false;
            if((dirtyFlags & 0x3L) != 0) {
                // Only the exact string "0" selects no drawable. A null isVip compares false and
                // so gets the vip_state drawable, as do "1" and "".
                if(userInfoIsVipEqualsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read userInfo.introduction.isEmpty()
                userInfoIntroductionIsEmpty = userInfoIntroduction != null ? userInfoIntroduction.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                // A null introduction counts as not empty, so subtitleText stays visible with no
                // text; only "" hides it.
                if(userInfoIntroductionIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read userInfo.userId.isEmpty()
                userInfoUserIdEmpty = userInfoUserId != null ? userInfoUserId.isEmpty() : false;
            // Only an empty userId hides titleText. Otherwise its text is "ID:" followed by the id,
            // e.g. "ID:1024".
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoUserIdEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read userInfo.province.isEmpty()
                userInfoProvinceIsEmpty = userInfoProvince != null ? userInfoProvince.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                // A null province counts as not empty and keeps the view visible. An empty
                // province hides it even when city is set. Province "A" with city "B" gives "AB",
                // with no separator.
                if(userInfoProvinceIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read String.valueOf(userInfo.age) + "岁"
                userInfoAgeBindingAdapterPlusStringValue = (userInfoAgeBindingAdapterPlusStringValue) + ("岁");
                // Example: age 25 gives levelText "25岁" and VISIBLE; age 0 gives "0岁", but the
                // view is GONE, so the text is set yet not shown.
                ageVisibility = userInfoAgeIsZero ? View.GONE : View.VISIBLE;
                // Loaded with genderIcon's own context; passing null to setImageDrawable later
                // removes any image the view already showed.
                vipDrawable = userInfoIsVipEqualsZero ? null : AppCompatResources.getDrawable(this.genderIcon.getContext(), R.drawable.vip_state);
                userIdVisibility = userInfoUserIdEmpty ? View.GONE : View.VISIBLE;
                introductionVisibility = userInfoIntroductionIsEmpty ? View.GONE : View.VISIBLE;
                locationVisibility = userInfoProvinceIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The views are written only inside the same 0x3 check, so a bind with no dirty bit leaves
        // every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // ageText receives the joined province and city with the location visibility, cityText
            // the fans number, and fansCountText the follow number; each view receives exactly the
            // value paired with it here.
            TextViewBindingAdapter.setText(this.ageText, locationText);
            this.ageText.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.cityText, userInfoFansNum);
            TextViewBindingAdapter.setText(this.fansCountText, userInfoFollowNum);
            TextViewBindingAdapter.setText(this.levelText, userInfoAgeBindingAdapterPlusStringValue);
            this.levelText.setVisibility(ageVisibility);
            TextViewBindingAdapter.setText(this.likeCountText, userInfoPraiseNum);
            TextViewBindingAdapter.setText(this.titleText, stringPlus);
            this.titleText.setVisibility(userIdVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, userInfoIntroduction);
            this.subtitleText.setVisibility(introductionVisibility);
            TextViewBindingAdapter.setText(this.nameText, userInfoUserName);
            // isVip alone decides whether genderIcon shows the vip_state drawable or nothing.
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, vipDrawable);
        }
    }

    /**
     * Always false: no object is registered, so no field change can occur to turn into a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
