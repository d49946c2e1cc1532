/*
 * Binds one DataInfo item to a feed card made of text views, a follow button, a portrait image and
 * an included label_layout binding. setInfo stores the item, observes it as local field 0 and sets
 * bit 0x1 in mDirtyFlags. onFieldChange sets 0x1 for the item, or 0x2 for the included binding,
 * when all of its properties change. executeBindings takes and clears the flags under the object
 * lock. When 0x1 or the everything bit 0x4 is set, it derives texts, colours, portrait visibility
 * and the follow icon from the item and writes them. The included binding gets the same item and
 * runs its own pass at the end of every call.
 */
package com.fenvevia.tzz.databinding;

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

public class ATextItemLayoutBindingImpl extends ATextItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 11 slots, and the private constructor casts each slot by
        // index to its view type; the root, slot 0, includes label_layout, whose binding lands at
        // index 9 and becomes labelLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"label_layout"},
            new int[] {9},
            new int[] {com.fenvevia.tzz.R.layout.label_layout});
        // The view with id portrait_sdv goes to index 10, the second SimpleDraweeView handed to
        // the superclass; executeBindings never writes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.portrait_sdv, 10);
    }
    // dirty flags: 0x1 info, 0x2 labelLayout, 0x4 everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2 of the array; it shows the item's addTime, coloured black_99 or white depending on
     * titlePic.
     */
    @NonNull
    private final android.widget.TextView timeText;

    public ATextItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ATextItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: id 0 for the DataInfo and id 1 for
        // labelLayout, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.fenvevia.tzz.databinding.LabelLayoutBinding) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.titleTv.setTag(null);
        this.followBtn.setTag(null);
        this.portraitView.setTag(null);
        // Registers labelLayout as a contained binding; it is reached again from invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings.
        setContainedBinding(this.labelLayout);
        this.timeTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.userNameTv.setTag(null);
        this.likeTv.setTag(null);
        this.replyTv.setTag(null);
        setRootTag(root);
        // Forces a first full pass even without an item: with info null all texts become null,
        // every text colour white, the portrait stays visible and the button shows follow_no_icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L; 0x4 lies inside the 0x5 mask that executeBindings
                // tests, so the next pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
        labelLayout.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the one setInfo reports through notifyPropertyChanged, is accepted; a value
        // that is not a DataInfo throws ClassCastException in the cast, and any other id leaves
        // the binding untouched and returns false.
        if (5 == variableId) {
            setInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.fenvevia.tzz.bean.DataInfo Info) {
        // Observes the item as local field 0, so its change events arrive in onFieldChange case 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 carries the DataInfo and 1 the included
        // LabelLayoutBinding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDataInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
            case 1 :
                return onLabelLayoutChanged((com.fenvevia.tzz.databinding.LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataInfoChanged(com.fenvevia.tzz.bean.DataInfo Info, int fieldId) {
        // Only a change to all properties (BR._all) sets the item bit; a change reported for one
        // named property returns false and leaves the flags as they are.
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
                    // Bit 0x2 lies outside the 0x5 mask in executeBindings, so on its own it only
                    // leads to the included binding's pass at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for another pass instead of having them cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataInfo info = this.mInfo;
        // Nonzero when the item changed (0x1) or everything was invalidated (0x4); when only
        // labelLayout changed (0x2), no view of this layout is written.
        long infoDirtyFlags = dirtyFlags & 0x5L;
        String infoAddTime;
        String infoUserName;
        int timeTextColor;
        int timeTvColor;
        Drawable followBtnBackground;
        int userNameTvColor;
        String infoReplyNum;
        int portraitViewVisibility;
        int likeTvColor;
        boolean infoLikeNumIsZero;
        boolean infoReplyNumIsZero;
        int replyTvColor;
        String infoLikeNum;
        String infoContent;

        if (infoDirtyFlags != 0) {
            String infoTitlePic;
            int infoIsFollow;
            if (info != null) {
                // read info.titlePic
                infoTitlePic = info.getTitlePic();
                // read info.addTime
                infoAddTime = info.getAddTime();
                // read info.replyNum
                infoReplyNum = info.getReplyNum();
                // read info.isFollow
                infoIsFollow = info.getIsFollow();
                // read info.userName
                infoUserName = info.getUserName();
                // read info.likeNum
                infoLikeNum = info.getLikeNum();
                // read info.content
                infoContent = info.getContent();
            }
            else {
                infoTitlePic = null;
                infoAddTime = null;
                infoLikeNum = null;
                infoReplyNum = null;
                infoIsFollow = 0;
                infoUserName = null;
                infoContent = null;
            }

            // All three flags hold the same test, titlePic.isEmpty(); a null titlePic counts as
            // not empty, which gives the white colours and a visible portrait.
            boolean infoTitlePicIsEmpty;
            boolean infoTitlePic1IsEmpty;
            boolean infoTitlePic2IsEmpty;
            if (infoTitlePic != null) {
                // read info.titlePic.isEmpty()
                infoTitlePicIsEmpty = infoTitlePic.isEmpty();
                infoTitlePic1IsEmpty = infoTitlePic.isEmpty();
                infoTitlePic2IsEmpty = infoTitlePic.isEmpty();
            }
            else {
                infoTitlePic2IsEmpty = false;
                infoTitlePicIsEmpty = false;
                infoTitlePic1IsEmpty = false;
            }
            // Bits from 0x8 upward are set only in this local copy to record which branch each
            // condition took; the values written to the views come from the booleans themselves.
            if (infoDirtyFlags != 0) {
                if(infoTitlePicIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoTitlePic1IsEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoTitlePic2IsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // replyNum is compared with the string "0", not parsed, so "00" or " 0" count as
            // nonzero and are shown as they are.
            if(infoReplyNum != null) {
                // read info.replyNum.equals("0")
                infoReplyNumIsZero = infoReplyNum.equals("0");
            }
            else {
                infoReplyNumIsZero = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoReplyNumIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read info.isFollow == 0
            boolean infoIsFollowIsZero = infoIsFollow == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsFollowIsZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if(infoLikeNum != null) {
                // read info.likeNum.equals("0")
                infoLikeNumIsZero = infoLikeNum.equals("0");
            }
            else {
                infoLikeNumIsZero = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoLikeNumIsZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // Example: titlePic "" gives black_99 here, black_33 for timeTv, userNameTv and
            // likeTv, black_66 for replyTv and a GONE portrait; a non-empty or null titlePic makes
            // every one of them white and leaves the portrait visible.
            timeTextColor = infoTitlePicIsEmpty ? getColorFromResource(timeText, R.color.black_99)
                    : getColorFromResource(timeText, android.R.color.white);
            timeTvColor = infoTitlePic1IsEmpty ? getColorFromResource(timeTv, R.color.black_33)
                    : getColorFromResource(timeTv, android.R.color.white);
            userNameTvColor = infoTitlePic1IsEmpty ? getColorFromResource(userNameTv, R.color.black_33)
                    : getColorFromResource(userNameTv, android.R.color.white);
            if (infoTitlePic1IsEmpty) {
                replyTvColor = getColorFromResource(replyTv, R.color.black_66);
            }
            else {
                replyTvColor = getColorFromResource(replyTv, android.R.color.white);
            }
            likeTvColor = infoTitlePic1IsEmpty ? getColorFromResource(likeTv, R.color.black_33)
                    : getColorFromResource(likeTv, android.R.color.white);
            // 8 = View.GONE, 0 = View.VISIBLE
            portraitViewVisibility = infoTitlePic2IsEmpty ? 8 : 0;
            // isFollow exactly 0 selects follow_no_icon; any other value, negative ones included,
            // selects follow_has_icon.
            followBtnBackground = AppCompatResources.getDrawable(followBtn.getContext(),
                    infoIsFollowIsZero ? R.drawable.follow_no_icon : R.drawable.follow_has_icon);
        }
        else {
            // These defaults only satisfy Java's definite-assignment rule: the view writes below
            // run under the same 0x5 mask, so they are never applied.
            portraitViewVisibility = 0;
            timeTextColor = 0;
            followBtnBackground = null;
            timeTvColor = 0;
            userNameTvColor = 0;
            infoAddTime = null;
            infoContent = null;
            infoReplyNumIsZero = false;
            replyTvColor = 0;
            likeTvColor = 0;
            infoReplyNum = null;
            infoUserName = null;
            infoLikeNum = null;
            infoLikeNumIsZero = false;
        }

        long textDirtyFlags = dirtyFlags & 0x5L;
        String replyNumText;
        String likeNumText;
        if (textDirtyFlags != 0) {
            // A reply count of exactly "0" is replaced by the comment_text string; null or any
            // other value, such as "12", is shown verbatim. likeTv's resources only serve to load
            // the string.
            replyNumText = infoReplyNumIsZero ? likeTv.getResources().getString(R.string.comment_text) : infoReplyNum;
            // The like count follows the same rule, falls back to like_text and is shown in
            // timeTv.
            likeNumText = infoLikeNumIsZero ? timeTv.getResources().getString(R.string.like_text) : infoLikeNum;
        }
        else {
            likeNumText = null;
            replyNumText = null;
        }
        if (textDirtyFlags != 0) {
            // Views receive values as written here: titleTv the content, timeTv the like text,
            // likeTv the reply text, replyTv the user name and timeText the add time; userNameTv
            // only gets a colour.
            TextViewBindingAdapter.setText(this.titleTv, infoContent);
            ViewBindingAdapter.setBackground(this.followBtn, followBtnBackground);
            this.portraitView.setVisibility(portraitViewVisibility);
            // The same item, null included, goes to the included binding, whose pass runs in
            // executeBindingsOn below.
            this.labelLayout.setDataInfo(info);
            TextViewBindingAdapter.setText(this.timeTv, likeNumText);
            this.timeTv.setTextColor(timeTvColor);
            TextViewBindingAdapter.setText(this.timeText, infoAddTime);
            this.timeText.setTextColor(timeTextColor);
            this.userNameTv.setTextColor(userNameTvColor);
            TextViewBindingAdapter.setText(this.likeTv, replyNumText);
            this.likeTv.setTextColor(likeTvColor);
            TextViewBindingAdapter.setText(this.replyTv, infoUserName);
            this.replyTv.setTextColor(replyTvColor);
        }
        // Runs on every call, including passes where only bit 0x2 was set.
        executeBindingsOn(labelLayout);
    }
}
