/*
 * Binds one DataInfo onto a feed item's views: title, user name, time, comment and like counts,
 * the like icon and the follow button background. It also hands the same object to the included
 * label_layout binding. setInfo and the change callbacks only set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings later snapshots and clears those bits; when the info bit
 * 0x1 or the invalidate-all bit 0x4 is set, it reads every getter once and pushes the derived
 * values to the views. The included binding is invalidated, given the lifecycle owner and executed
 * together with this one, and its pending work counts as pending here.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class APictureItemLayoutBindingImpl extends APictureItemLayoutBinding {

    /**
     * Describes the included layout: the array holds 11 binding slots, and the view in slot 0 (the
     * root) contains label_layout, whose binding object goes into slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] {com.fenvevia.tzz.R.layout.label_layout});
        // Views that carry an id but no binding expression are mapped to slots 8, 9 and 10; slots
        // 1 to 6 are filled from the tags on views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.portrait_sdv, 8);
        sViewsWithIds.put(R.id.img_rv, 9);
        sViewsWithIds.put(R.id.share_tv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public APictureItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private APictureItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, 0 for info and 1 for labelLayout, matching
        // the cases in onFieldChange. Each cast must agree with the view type at that slot in the
        // layout, or construction fails with a ClassCastException.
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
        // Clearing the tags removes the markers mapBindings used to locate the views, leaving each
        // view's tag free for other use.
        this.commentTv.setTag(null);
        this.titleTv.setTag(null);
        this.followBtn.setTag(null);
        // Links the included label binding to this one as its parent, so its rebinds are scheduled
        // through this binding.
        setContainedBinding(this.labelLayout);
        this.likeTv.setTag(null);
        // Slot 0 is the root ConstraintLayout; it has no public field and is held only so its tag
        // can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.timeTv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first full
        // bind.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, dropping other pending bits, since 0x4 alone makes
     * executeBindings refresh every view. The included binding is invalidated as well because it
     * keeps its own flags.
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
     * True when this binding has any dirty bit or the included label binding still has work, so
     * callers waiting for settled views see both.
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
     * Only variable id 5 is accepted and routed to setInfo; any other id returns false. A value of
     * the wrong type for id 5 throws ClassCastException.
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
     * Null is accepted; executeBindings then treats every field as absent.
     */
    @Override
    public void setInfo(@Nullable com.fenvevia.tzz.bean.DataInfo Info) {
        // Moves the change listener from the previous info to the new one under local field 0, so
        // later notifications from it reach onInfoChanged.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 5 that setVariable accepts, so property listeners
        // on this binding are told too.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId names the registered object that changed: 0 is info, 1 is labelLayout; any
     * other id returns false and schedules nothing.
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
     * Only fieldId 0 marks info dirty; a change reported for any other field id returns false, so
     * no rebind follows from it.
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
     * Sets bit 0x2, which on its own does not make executeBindings re-read info; the final
     * executeBindingsOn call still runs the included binding.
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
     * Runs on the scheduled binding pass; it reads info only when bit 0x1 or 0x4 is set and always
     * finishes by running the included binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setInfo or change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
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
        // Reading mInfo once keeps every view in this pass bound to the same object even if
        // setInfo runs meanwhile.
        com.fenvevia.tzz.bean.DataInfo info = mInfo;

        java.lang.String infoTitle = null;
        java.lang.String infoUserName = null;
        int infoIsFollow = 0;

        // 0x5 combines the info bit 0x1 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null info the strings stay null and both ints stay 0, so isLike and
                // isFollow are handled as 0.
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
                    // A null count is not treated as empty, so a null replyNum leads to null text
                    // rather than the placeholder string.
                    infoReplyNum_Empty = infoReplyNum.isEmpty();
                }
                // read info.likeNum.empty
                if (infoLikeNum != null) {
                    infoLikeNum_Empty = infoLikeNum.isEmpty();
                }
                // read (info.isFollow) == (0)
                isFollowJavaLangObjectNull = (infoIsFollow) == (0);
            // These blocks record in the local copy which branch each conditional takes, for
            // example 0x100 when isLike is 0 and 0x80 otherwise; the views below are driven by the
            // same 0x5 test.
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

        // Example: likeNum "" gives the like_text string, "12" gives "12", and null gives null.
        // isLike 0 picks icon_like_normal and any other value icon_like; isFollow 0 picks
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
            // The follow state is shown through the button's background drawable, not its text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followBtn, isFollowJavaLangObjectNullFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowNoIconFollowBtnAndroidxAppcompatContentResResAppCompatResourcesGetDrawableFollowBtnGetContextDrawableFollowHasIcon);
            // Passes the whole info, possibly null, to the included label binding, which applies
            // it in executeBindingsOn below.
            this.labelLayout.setDataInfo(info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeTv, infoLikeNumEmptyLikeTvResourcesGetStringLikeTextInfoLikeNum);
            // The like icon is placed at the start edge of likeTv, beside the count text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeTv, isLikeJavaLangObjectNullLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLikeNormalLikeTvAndroidxAppcompatContentResResAppCompatResourcesGetDrawableLikeTvGetContextDrawableIconLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, infoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, infoAddTime);
        }
        // Sits outside the 0x5 check, so a change reported only by the label binding (bit 0x2)
        // still reaches its views.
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
