/*
 * Binds one DataInfo onto a portrait feed item: title, user name, time, comment and like counts,
 * the like icon and the follow button background, with the same object passed to the included
 * label_layout binding. Setters and change callbacks only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings snapshots and clears the bits and, when 0x1 (info) or 0x4
 * (invalidate all) is set, reads each getter once and writes the derived values to the views. The
 * included binding shares this binding's lifecycle owner, invalidation and execution, and its
 * pending work is reported as pending here.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class APortraitItemLayoutBindingImpl extends APortraitItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the root in slot 0 includes label_layout, and that included
        // binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {com.fenvevia.tzz.R.layout.label_layout});
        // Id-only views without expressions take slots 8 to 10: portrait_sdv is portraitView,
        // img_rv is imgRecyclerView and share_tv is shareTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.portrait_sdv, 8);
        sViewsWithIds.put(R.id.img_rv, 9);
        sViewsWithIds.put(R.id.share_tv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public APortraitItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves every tagged view, id-only view and include in one traversal into
        // the 11-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private APortraitItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent constructor: commentTv 5, titleTv 4, followBtn 3,
        // imgRecyclerView 9, labelLayout 7, likeTv 6, userNameTv 1, portraitView 8, timeTv 2,
        // shareTv 10. The 2 means two observed local fields, info and labelLayout.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.fenvevia.tzz.databinding.LabelLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Tags placed on the views for mapBindings are cleared once the views are found.
        this.commentTv.setTag(null);
        this.titleTv.setTag(null);
        this.followBtn.setTag(null);
        // Registers the label binding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.labelLayout);
        this.likeTv.setTag(null);
        // The root ConstraintLayout from slot 0 is kept privately only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameTv.setTag(null);
        this.timeTv.setTag(null);
        // Attaches this binding to the root so it can be found from the view later.
        setRootTag(root);
        // Swaps the all-ones starting flags for 0x4, forcing the first pass to bind every view.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of adding to them, because 0x4 already covers every
     * view here; the label binding is reset separately since its flags are its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        labelLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means either a set bit in this binding's flags or unfinished work in the included
     * label binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 5 goes to setInfo; every other id is reported as not handled by returning false.
     * A non-DataInfo value for id 5 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null info is allowed and binds as if every field were missing.
     */
    @Override
    public void setInfo(@Nullable com.fenvevia.tzz.bean.DataInfo Info) {
        // Detaches the listener from the previous info and attaches it to this one as local field
        // 0, so its change notices reach onInfoChanged.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id handled by setVariable, to notify property listeners of this
        // binding.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the observed object: 0 is info, 1 is labelLayout; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onLabelLayoutChanged((com.fenvevia.tzz.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onInfoChanged(com.fenvevia.tzz.bean.DataInfo Info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
        }
        return false;
    }
    /**
     * Sets bit 0x2, which does not by itself cause info to be re-read; the trailing
     * executeBindingsOn still refreshes the label views.
     */
    private boolean onLabelLayoutChanged(com.fenvevia.tzz.databinding.LabelLayoutBinding LabelLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
        }
        return false;
    }

    /**
     * The info-driven views update only when 0x1 or 0x4 was set; the included binding is executed
     * on every pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock lets changes made during this pass
        // schedule a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoReplyNum = null;
        int infoIsLike = 0;
        java.lang.String infoAddTime = null;
        java.lang.String infoLikeNum = null;
        boolean infoReplyNum_Empty = false;
        boolean infoLikeNum_Empty = false;
        boolean isLikeJavaLangObjectNull = false;
        boolean isFollowJavaLangObjectNull = false;
        // A single read of mInfo keeps this pass consistent even if setInfo is called
        // concurrently.
        com.fenvevia.tzz.bean.DataInfo info = mInfo;

        java.lang.String infoTitle = null;
        java.lang.String infoUserName = null;
        int infoIsFollow = 0;

        // 0x5 is 0x1 (info changed) together with 0x4 (invalidate all).
        if ((dirtyFlags & 0x5L) != 0) {



                // When info is null the strings stay null and isLike and isFollow stay 0.
                if (info != null) {
                    // read info.replyNum
                    infoReplyNum = info.getReplyNum();
                    // read info.isLike
                    infoIsLike = info.getIsLike();
                    // read info.addTime
                    infoAddTime = info.getAddTime();
                    // read info.likeNum
                    infoLikeNum = info.getLikeNum();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.userName
                    infoUserName = info.getUserName();
                    // read info.isFollow
                    infoIsFollow = info.getIsFollow();
                }
                // read (info.isLike) == (0)
                isLikeJavaLangObjectNull = (infoIsLike) == (0);
                // read info.replyNum.empty
                if (infoReplyNum != null) {
                    // isEmpty is called only on non-null strings, so null counts are not empty and
                    // bind as null text.
                    infoReplyNum_Empty = infoReplyNum.isEmpty();
                }
                // read info.likeNum.empty
                if (infoLikeNum != null) {
                    infoLikeNum_Empty = infoLikeNum.isEmpty();
                }
                // read (info.isFollow) == (0)
                isFollowJavaLangObjectNull = (infoIsFollow) == (0);
            // Branch bits are added to the local copy only, for example 0x400 when replyNum is
            // empty and 0x200 otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(isLikeJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoReplyNum_Empty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoLikeNum_Empty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isFollowJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String infoLikeNumEmptyLikeTvResourcesGetStringLikeTextInfoLikeNum = null;
        java.lang.String infoReplyNumEmptyCommentTvResourcesGetStringCommentTextInfoReplyNum = null;
        android.graphics.drawable.Drawable isLikeJavaLangObjectNullLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLikeNormalLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLike = null;
        android.graphics.drawable.Drawable isFollowJavaLangObjectNullFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowNoIconFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowHasIcon = null;

        // Example: replyNum "" shows the comment_text string, "3" shows "3" and null shows
        // nothing. isLike 0 uses icon_like_normal, otherwise icon_like; isFollow 0 uses
        // follow_no_icon, otherwise follow_has_icon.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read info.replyNum.empty ? @string/comment_text : info.replyNum
                    infoReplyNumEmptyCommentTvResourcesGetStringCommentTextInfoReplyNum = infoReplyNum_Empty ? commentTv.getResources().getString(R.string.comment_text) : infoReplyNum;
                    // read info.likeNum.empty ? @string/like_text : info.likeNum
                    infoLikeNumEmptyLikeTvResourcesGetStringLikeTextInfoLikeNum = infoLikeNum_Empty ? likeTv.getResources().getString(R.string.like_text) : infoLikeNum;
                    // read (info.isLike) == (0) ? @drawable/icon_like_normal : @drawable/icon_like
                    isLikeJavaLangObjectNullLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLikeNormalLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLike = isLikeJavaLangObjectNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(likeTv.getContext(), R.drawable.icon_like_normal) : androidx.appcompat.content.res.AppCompatResources.getDrawable(likeTv.getContext(), R.drawable.icon_like);
                    // read (info.isFollow) == (0) ? @drawable/follow_no_icon : @drawable/follow_has_icon
                    isFollowJavaLangObjectNullFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowNoIconFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowHasIcon = isFollowJavaLangObjectNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(followBtn.getContext(), R.drawable.follow_no_icon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(followBtn.getContext(), R.drawable.follow_has_icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTv, infoReplyNumEmptyCommentTvResourcesGetStringCommentTextInfoReplyNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, infoTitle);
            // Follow state appears as the button's background drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followBtn, isFollowJavaLangObjectNullFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowNoIconFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowHasIcon);
            // The label binding receives the same info, null included, and applies it when
            // executeBindingsOn runs below.
            this.labelLayout.setDataInfo(info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeTv, infoLikeNumEmptyLikeTvResourcesGetStringLikeTextInfoLikeNum);
            // The like drawable is set at the start edge of likeTv next to the count.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeTv, isLikeJavaLangObjectNullLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLikeNormalLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, infoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, infoAddTime);
        }
        // Outside the 0x5 test, so a change flagged only by the label binding (bit 0x2) is still
        // applied.
        executeBindingsOn(labelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): labelLayout
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
