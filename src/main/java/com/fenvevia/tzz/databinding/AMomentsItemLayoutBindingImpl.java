/*
 * Fills the moments item views from a DataInfo item and keeps them in step with it. setInfo, and
 * change callbacks from the observed item or the included label binding, set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * then rewrites the views only when the item changed or everything was invalidated. The included
 * label binding is invalidated, queried and executed together with this one, and it receives the
 * same item.
 */
package com.fenvevia.tzz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public class AMomentsItemLayoutBindingImpl extends AMomentsItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 11 slots. Slot 0 is the root, 1 to 6 are the views written by the
        // bindings, 7 is the included label_layout inside slot 0, and 8 to 10 are views referenced
        // only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"label_layout"}, new int[]{7}, new int[]{R.layout.label_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portrait_sdv, 8);
        sViewsWithIds.put(R.id.img_rv, 9);
        sViewsWithIds.put(R.id.share_tv, 10);
    }

    // 0x1: info changed, 0x2: label layout changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public AMomentsItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AMomentsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves two observed slots: slot 0 for the item registered in setInfo, and
        // slot 1 for the label binding handled in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[9]
            , (LabelLayoutBinding) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (SimpleDraweeView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            );
        // Tags are cleared only on the views the bindings write to; the id-only views in slots 8
        // to 10 keep theirs.
        this.commentTv.setTag(null);
        this.titleTv.setTag(null);
        this.followBtn.setTag(null);
        // Marking labelLayout as contained makes this binding its parent, which is why
        // invalidateAll, hasPendingBindings and executeBindings also act on it.
        setContainedBinding(this.labelLayout);
        this.likeTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The label binding is invalidated separately, because this binding's flags do not cover
        // the label's own pending work.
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
        // Pending work is reported when either this binding or the included label binding still
        // has flags set.
        if (labelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the info variable, is accepted; any other id changes nothing and
        // returns false.
        if (5 == variableId) {
            setInfo((DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DataInfo Info) {
        // Registering in slot 0 moves observation from the previous item to the new one, so later
        // changes to it arrive through onChangeInfo.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((DataInfo) object, fieldId);
            case 1 :
                return onChangeLabel((LabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(DataInfo Info, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other field id is ignored and returns false,
        // leaving the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(LabelLayoutBinding Label, int fieldId) {
        // The 0x2 bit lies outside the 0x5 mask tested in executeBindings, so a label change does
        // not rewrite this binding's own views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step. A setInfo arriving during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataInfo info = mInfo;
        boolean infoLikeNumIsEmpty = false;
        boolean infoReplyNumIsEmpty = false;
        String infoAddTime = null;
        String infoTitle = null;
        String infoUserName = null;
        String infoLikeNum = null;
        String infoReplyNum = null;
        Drawable infoIsFollowFollowBtnDrawable = null;
        Drawable infoIsLikeLikeTvDrawable = null;

        // The mask 0x5 matches a new item (0x1) or full invalidation (0x4); a label-only change
        // (0x2) skips every read from info.
        if ((dirtyFlags & 0x5L) != 0) {
            int infoIsFollow = 0;
            int infoIsLike = 0;
            // With a null item, both flags stay 0 and every string stays null. The icons then fall
            // back to follow_no_icon and icon_like_normal, and the text views are cleared.
            if (info != null) {
                infoIsFollow = info.getIsFollow();
                infoIsLike = info.getIsLike();
                infoAddTime = info.getAddTime();
                infoTitle = info.getTitle();
                infoUserName = info.getUserName();
                infoLikeNum = info.getLikeNum();
                infoReplyNum = info.getReplyNum();
            }
            boolean isFollowZero = infoIsFollow == 0;
            boolean isLikeZero = infoIsLike == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isFollowZero ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isLikeZero ? 0x100L : 0x80L;
            }
            if (infoLikeNum != null) {
                infoLikeNumIsEmpty = infoLikeNum.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= infoLikeNumIsEmpty ? 0x10L : 0x8L;
            }
            if (infoReplyNum != null) {
                infoReplyNumIsEmpty = infoReplyNum.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= infoReplyNumIsEmpty ? 0x400L : 0x200L;
            }
            // Any isFollow other than 0, such as 1 or -1, picks follow_has_icon, and only 0 picks
            // follow_no_icon. isLike selects the like icon the same way.
            infoIsFollowFollowBtnDrawable = AppCompatResources.getDrawable(followBtn.getContext(),
                    isFollowZero ? R.drawable.follow_no_icon : R.drawable.follow_has_icon);
            infoIsLikeLikeTvDrawable = isLikeZero
                    ? AppCompatResources.getDrawable(likeTv.getContext(), R.drawable.icon_like_normal)
                    : AppCompatResources.getDrawable(likeTv.getContext(), R.drawable.icon_like);
        }

        String likeText = null;
        String commentText = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a likeNum of "12" shows 12, "" shows the like_text string, and null leaves
            // the view empty. Reply counts follow the same rule with comment_text.
            likeText = infoLikeNumIsEmpty ? likeTv.getResources().getString(R.string.like_text) : infoLikeNum;
            commentText = infoReplyNumIsEmpty ? commentTv.getResources().getString(R.string.comment_text) : infoReplyNum;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(commentTv, commentText);
            TextViewBindingAdapter.setText(titleTv, infoTitle);
            ViewBindingAdapter.setBackground(followBtn, infoIsFollowFollowBtnDrawable);
            // The label binding gets the same item here, so it refreshes whenever this binding's
            // item changes or everything is invalidated.
            labelLayout.setDataInfo(info);
            TextViewBindingAdapter.setText(likeTv, likeText);
            TextViewBindingAdapter.setDrawableStart(likeTv, infoIsLikeLikeTvDrawable);
            TextViewBindingAdapter.setText(nameTv, infoUserName);
            TextViewBindingAdapter.setText(timeTv, infoAddTime);
        }
        // Runs the label binding's pending work on every pass, including passes where only the
        // label's own 0x2 bit was set.
        executeBindingsOn(labelLayout);
    }
}
