/*
 * Fills the wallpaper grid item from a DataInfo: title, user name, like-count text and like icon.
 * setDataInfo registers the object for change callbacks in local slot 0 and sets a dirty bit. A
 * change reported by DataInfo reaches onFieldChange, which sets the same bit. executeBindings then
 * takes the flags under the lock and writes the views. The two image views are located and
 * exposed, but nothing here loads an image into them.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.tzz.R;

public class WallpaperImgGridItemBindingImpl extends WallpaperImgGridItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions take slots 4 and 5. Slot 0 holds the root and slots 1
        // to 3 hold the three bound text views, so mapBindings sizes its array at 6.
        sViewsWithIds.put(R.id.img_item_sdv, 4);
        sViewsWithIds.put(R.id.user_portrait_sdv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WallpaperImgGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WallpaperImgGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves the one observable slot that setDataInfo registers DataInfo
        // into. Following the base constructor's order, slot 4 becomes imgItemSdv, 3 likeTv, 1
        // titleTv, 2 userNameTv and 5 userPortraitSdv.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            );
        // Once mapping is done, the binding markers are cleared from the three bound text views
        // and the root.
        this.likeTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        this.userNameTv.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, replacing the all-ones starting value with the bit that
     * the 0x3 mask treats as "rebind everything".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setDataInfo, DataInfo change or invalidateAll until executeBindings
     * takes the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 5, the same id that setDataInfo notifies; any other id stores
        // nothing and returns false.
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
        // updateRegistration moves the slot-0 listener from any previous DataInfo to this one, so
        // the old object's later changes no longer reach this binding. With null it only
        // unregisters.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and causes nothing.
        switch (localFieldId) {
            case 0 :
                return onDataInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onDataInfoChanged(com.fenvevia.tzz.bean.DataInfo DataInfo, int fieldId) {
        // Only field id 0 marks the binding dirty, and returning true lets the framework schedule
        // a rebind. A change reported under any other field id returns false and leaves the views
        // as they are until a later bind.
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
        // Takes and zeroes the flags under the lock, so a change during the bind sets a fresh bit
        // and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoTitle = null;
        boolean dataInfoIsLikeZero = false;
        java.lang.String dataInfoLikeNum = null;
        java.lang.String dataInfoUserName = null;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        java.lang.String LikeTvResourcesGetStringLikeText = null;
        boolean dataInfoLikeNumIsEmpty = false;
        int dataInfoIsLike = 0;
        android.graphics.drawable.Drawable itemNormalLikeIconItemNormalLikeIconLikeTvContextGetDrawableItemPositiveLikeIconLikeTvContextGetDrawableItemPositiveLikeIcon = null;

        // Either bit 0x1 (DataInfo set or changed) or bit 0x2 (invalidateAll) reruns the whole
        // bind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null dataInfo, title and user name stay null, isLike stays 0 and likeNum
                // stays null. A null likeNum does not count as empty, so likeTv gets null text
                // with the normal icon.
                if (dataInfo != null) {
                    // read dataInfo.title
                    dataInfoTitle = dataInfo.getTitle();
                    // read dataInfo.isLike
                    dataInfoIsLike = dataInfo.getIsLike();
                    // read dataInfo.likeNum
                    dataInfoLikeNum = dataInfo.getLikeNum();
                    // read dataInfo.userName
                    dataInfoUserName = dataInfo.getUserName();
                }

                // read dataInfo.likeNum.isEmpty()
                dataInfoLikeNumIsEmpty = dataInfoLikeNum != null ? dataInfoLikeNum.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                // The bits from 0x4 to 0x20 change only the local dirtyFlags copy, one pair per
                // condition.
                if(dataInfoLikeNumIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read dataInfo.isLike == 0
                dataInfoIsLikeZero = (dataInfoIsLike) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                // Any isLike other than 0, negative included, selects the positive icon.
                if(dataInfoIsLikeZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read dataInfo.isLike == 0 ? @drawable/item_normal_like_icon : @drawable/item_positive_like_icon
                itemNormalLikeIconItemNormalLikeIconLikeTvContextGetDrawableItemPositiveLikeIconLikeTvContextGetDrawableItemPositiveLikeIcon = AppCompatResources.getDrawable(this.likeTv.getContext(), (dataInfoIsLikeZero) ? R.drawable.item_normal_like_icon : R.drawable.item_positive_like_icon);
                // read dataInfo.likeNum.isEmpty() ? likeTv.resources.getString(@string/like_text) : dataInfo.likeNum
                LikeTvResourcesGetStringLikeText = ((dataInfoLikeNumIsEmpty) ? (this.likeTv.getResources().getString(R.string.like_text)) : (dataInfoLikeNum));
        }
        // The views are written only when the 0x3 mask matched; a bind with no dirty bit leaves
        // them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: likeNum "" shows the like_text string and likeNum "12" shows "12"; the icon
            // is item_positive_like_icon for isLike 1 and item_normal_like_icon for isLike 0.
            TextViewBindingAdapter.setText(this.likeTv, LikeTvResourcesGetStringLikeText);
            // setDrawableStart places the like icon before the text in the layout's reading
            // direction.
            TextViewBindingAdapter.setDrawableStart(this.likeTv, itemNormalLikeIconItemNormalLikeIconLikeTvContextGetDrawableItemPositiveLikeIconLikeTvContextGetDrawableItemPositiveLikeIcon);
            TextViewBindingAdapter.setText(this.titleTv, dataInfoTitle);
            TextViewBindingAdapter.setText(this.userNameTv, dataInfoUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
