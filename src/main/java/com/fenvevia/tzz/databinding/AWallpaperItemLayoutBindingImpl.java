/*
 * Binds one DataInfo to a wallpaper feed card made of text views, a follow button, a like icon, an
 * image-count badge and an included label_layout binding. setDataInfo stores the item in
 * mDataInfo, observes it as local field 0 and sets bit 0x1. onFieldChange sets 0x1, or 0x2 for the
 * included binding, when all properties change. executeBindings takes and clears the flags under
 * the lock. When 0x1 or the everything bit 0x4 is set, it derives texts, icons and the badge
 * visibility from the item and writes them. The included binding gets the same item and runs its
 * own pass at the end of every call.
 */
package com.fenvevia.tzz.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenvevia.tzz.BR;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;

import java.util.List;

public class AWallpaperItemLayoutBindingImpl extends AWallpaperItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 12 slots that the private constructor casts by index; the root, slot
        // 0, includes label_layout, whose binding lands at index 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {8},
            new int[] {com.fenvevia.tzz.R.layout.label_layout});
        // Views known only by id: portrait_sdv at 9, img_rv at 10 and share_tv at 11. They become
        // portraitView, imageList and shareText, none of which executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.portrait_sdv, 9);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.img_rv, 10);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.share_tv, 11);
    }
    // dirty flags: 0x1 dataInfo, 0x2 labelLayout, 0x4 everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AWallpaperItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AWallpaperItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts local observable fields: 0 for the DataInfo and 1 for labelLayout, the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.fenvevia.tzz.databinding.LabelLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Only the views this binding writes have their tag reset; the id-only views are left as
        // they are.
        this.replyText.setTag(null);
        this.titleText.setTag(null);
        this.followButton.setTag(null);
        setContainedBinding(this.labelLayout);
        this.likeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.imageCountText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Forces a first full pass: with no item every text is null, followButton shows
        // follow_no_icon, likeText gets icon_like_normal, and the badge text is "0" but hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L; 0x4 is inside the 0x5 mask executeBindings tests, so
                // the next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        // The included binding has its own flags and is invalidated separately.
        labelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, the initial -1L included, counts as pending, as does pending work
            // in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the one setDataInfo reports through notifyPropertyChanged, is accepted; a
        // value that is not a DataInfo throws ClassCastException, and any other id returns false.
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
        // Observes the item as local field 0 so its change events reach onFieldChange case 0.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner.
        labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onLabelLayoutChanged((com.fenvevia.tzz.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataInfoChanged(com.fenvevia.tzz.bean.DataInfo DataInfo, int fieldId) {
        // Only a change to all properties (BR._all) marks the item dirty; a single named property
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelLayoutChanged(com.fenvevia.tzz.databinding.LabelLayoutBinding LabelLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies outside the 0x5 mask, so on its own it only leads to labelLayout's
                    // pass at the end of executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a setter that runs during this pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataInfo dataInfo = this.mDataInfo;
        // Nonzero for an item change (0x1) or a full invalidation (0x4); a labelLayout-only change
        // writes none of these views.
        long dataInfoDirtyFlags = dirtyFlags & 0x5L;
        String dataInfoAddTime;
        String dataInfoTitle;
        String dataInfoUserName;
        String dataInfoLikeNum;
        String dataInfoReplyNum;
        Drawable followButtonBackground;
        Drawable likeTextDrawableStart;
        int imageCountVisibility;
        boolean dataInfoReplyNumIsEmpty;
        String imageCountString;
        boolean dataInfoLikeNumIsEmpty;

        if (dataInfoDirtyFlags != 0) {
            int dataInfoIsFollow;
            int dataInfoIsLike;
            List dataInfoImages;
            // A null item gives null strings, isFollow and isLike 0, and no image list.
            if (dataInfo != null) {
                // read dataInfo.isFollow
                dataInfoIsFollow = dataInfo.getIsFollow();
                // read dataInfo.isLike
                dataInfoIsLike = dataInfo.getIsLike();
                // read dataInfo.addTime
                dataInfoAddTime = dataInfo.getAddTime();
                // read dataInfo.title
                dataInfoTitle = dataInfo.getTitle();
                // read dataInfo.userName
                dataInfoUserName = dataInfo.getUserName();
                // read dataInfo.likeNum
                dataInfoLikeNum = dataInfo.getLikeNum();
                // read dataInfo.replyNum
                dataInfoReplyNum = dataInfo.getReplyNum();
                // read dataInfo.images
                dataInfoImages = dataInfo.getImages();
            }
            else {
                dataInfoIsFollow = 0;
                dataInfoIsLike = 0;
                dataInfoAddTime = null;
                dataInfoTitle = null;
                dataInfoUserName = null;
                dataInfoLikeNum = null;
                dataInfoReplyNum = null;
                dataInfoImages = null;
            }

            boolean hasMoreThanThreeImages = true;
            // read dataInfo.isFollow == 0
            boolean dataInfoIsFollowIsZero = dataInfoIsFollow == 0;
            // read dataInfo.isLike == 0
            boolean dataInfoIsLikeIsZero = dataInfoIsLike == 0;
            // Bits from 0x8 upward are set only in this local copy to record branch choices; the
            // values written come from the booleans.
            if (dataInfoDirtyFlags != 0) {
                if(dataInfoIsFollowIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataInfoIsLikeIsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Only an empty likeNum is replaced by like_text below: "" shows like_text, "0" shows
            // "0", and null leaves the text empty.
            if (dataInfoLikeNum != null) {
                // read dataInfo.likeNum.isEmpty()
                dataInfoLikeNumIsEmpty = dataInfoLikeNum.isEmpty();
            }
            else {
                dataInfoLikeNumIsEmpty = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataInfoLikeNumIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // replyNum follows the same rule, with comment_text as the fallback.
            if (dataInfoReplyNum != null) {
                // read dataInfo.replyNum.isEmpty()
                dataInfoReplyNumIsEmpty = dataInfoReplyNum.isEmpty();
            }
            else {
                dataInfoReplyNumIsEmpty = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataInfoReplyNumIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read dataInfo.images.size()
            int dataInfoImagesSize;
            // A null image list counts as zero images.
            if (dataInfoImages != null) {
                dataInfoImagesSize = dataInfoImages.size();
            }
            else {
                dataInfoImagesSize = 0;
            }

            Context followButtonContext;
            int followIconId;
            // isFollow exactly 0 picks follow_no_icon; any other value picks follow_has_icon.
            if (dataInfoIsFollowIsZero) {
                followButtonContext = followButton.getContext();
                followIconId = R.drawable.follow_no_icon;
            }
            else {
                followButtonContext = followButton.getContext();
                followIconId = R.drawable.follow_has_icon;
            }
            followButtonBackground = AppCompatResources.getDrawable(followButtonContext, followIconId);

            Context likeTextContext;
            int likeIconId;
            // isLike exactly 0 picks icon_like_normal; any other value picks icon_like, which
            // becomes likeText's start drawable.
            if (dataInfoIsLikeIsZero) {
                likeTextContext = likeText.getContext();
                likeIconId = R.drawable.icon_like_normal;
            }
            else {
                likeTextContext = likeText.getContext();
                likeIconId = R.drawable.icon_like;
            }
            likeTextDrawableStart = AppCompatResources.getDrawable(likeTextContext, likeIconId);

            // read dataInfo.images.size() > 3
            if (dataInfoImagesSize <= 3) {
                hasMoreThanThreeImages = false;
            }
            // read String.valueOf(dataInfo.images.size())
            imageCountString = String.valueOf(dataInfoImagesSize);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasMoreThanThreeImages) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0 = View.VISIBLE, 8 = View.GONE
            imageCountVisibility = hasMoreThanThreeImages ? 0 : 8;
        }
        else {
            // These defaults only satisfy Java's definite-assignment rule; the writes below run
            // under the same 0x5 mask, so they are never applied.
            followButtonBackground = null;
            likeTextDrawableStart = null;
            dataInfoLikeNumIsEmpty = false;
            imageCountVisibility = 0;
            imageCountString = null;
            dataInfoAddTime = null;
            dataInfoTitle = null;
            dataInfoUserName = null;
            dataInfoLikeNum = null;
            dataInfoReplyNum = null;
            dataInfoReplyNumIsEmpty = false;
        }

        long textDirtyFlags = dirtyFlags & 0x5L;
        String likeString;
        String replyString;
        if (textDirtyFlags != 0) {
            likeString = dataInfoLikeNumIsEmpty ? likeText.getResources().getString(R.string.like_text) : dataInfoLikeNum;
            replyString = dataInfoReplyNumIsEmpty ? replyText.getResources().getString(R.string.comment_text) : dataInfoReplyNum;
        }
        else {
            replyString = null;
            likeString = null;
        }
        // Views take values as follows: replyText the reply text, nameText the user name, timeText
        // the add time and titleText the title; followButton gets a background, and likeText gets
        // both text and icon.
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.replyText, replyString);
            TextViewBindingAdapter.setText(this.titleText, dataInfoTitle);
            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            // The same item, null included, goes to the included binding, whose pass runs in
            // executeBindingsOn below.
            this.labelLayout.setDataInfo(dataInfo);
            TextViewBindingAdapter.setText(this.likeText, likeString);
            TextViewBindingAdapter.setDrawableStart(this.likeText, likeTextDrawableStart);
            TextViewBindingAdapter.setText(this.nameText, dataInfoUserName);
            TextViewBindingAdapter.setText(this.imageCountText, imageCountString);
            this.imageCountText.setVisibility(imageCountVisibility);
            TextViewBindingAdapter.setText(this.timeText, dataInfoAddTime);
        }
        // Runs on every call, including passes where only bit 0x2 was set.
        executeBindingsOn(labelLayout);
    }
}
