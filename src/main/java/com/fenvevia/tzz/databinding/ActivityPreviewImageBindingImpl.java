/*
 * Turns a DataInfo into on-screen values: user name text, reply and like counts, and the follow
 * button background. Setting the data or invalidating raises bits in mDirtyFlags and asks the
 * library for a rebind. Later the library calls executeBindings, which takes and clears the flags,
 * recomputes every value from mDataInfo and writes them to the views. Changes reported by the
 * registered DataInfo reach onFieldChange and set the same bit as a new setDataInfo call.
 */
package com.fenvevia.tzz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public class ActivityPreviewImageBindingImpl extends ActivityPreviewImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the ids of views without binding expressions fixed slots 5 to 11 in the array that
        // mapBindings fills; slots 0 to 4 hold the root and the four views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.make_wechat_circle_include, 5);
        sViewsWithIds.put(R.id.page_tv, 6);
        sViewsWithIds.put(R.id.portrait_sdv, 7);
        sViewsWithIds.put(R.id.more_iv, 8);
        sViewsWithIds.put(R.id.images_rv, 9);
        sViewsWithIds.put(R.id.see_the_pic_tv, 10);
        sViewsWithIds.put(R.id.download_tv, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityPreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slots 0 through 11, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, the DataInfo that
        // setDataInfo registers at index 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[4]
            , bindings[5] != null ? PreviewImageActivityIncludeBinding.bind((View) bindings[5]) : null
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (SimpleDraweeView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        this.replyTv.setTag(null);
        this.followBtn.setTag(null);
        this.likeTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameTv.setTag(null);
        // Tags the root with this binding so later lookups on the same view can find it, then
        // forces an initial full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; the full-rebind bit alone makes
                // executeBindings recompute everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setDataInfo passes to notifyPropertyChanged.
        // Any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setDataInfo((DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable DataInfo DataInfo) {
        // Moves change tracking from the previous DataInfo to this one under local field 0, so
        // changes this object reports reach onFieldChange.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the work; the views update when executeBindings runs, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataInfo((DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataInfo(DataInfo DataInfo, int fieldId) {
        // Only a change reported with field id 0 marks the data dirty, and returning true lets the
        // library schedule a rebind; other field ids are ignored.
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
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being written then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataInfoUserName = null;
        boolean dataInfoIsFollowInt1 = false;
        String dataInfoLikeNum = null;
        DataInfo dataInfo = mDataInfo;
        String dataInfoReplyNum = null;
        String stringValueOfDataInfoReplyNum = null;
        int dataInfoIsFollow = 0;
        String stringValueOfDataInfoLikeNumJavaLangString = null;
        Drawable followBtnBackground = null;
        boolean dataInfoLikeNumEmpty = false;
        boolean dataInfoReplyNumEmpty = false;

        // Mask 0x3 covers both a new DataInfo and a full invalidate; with neither set, nothing is
        // recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null DataInfo the defaults stand: isFollow 0, and null name, like and
                // reply values.
                if (dataInfo != null) {
                    // read dataInfo.isFollow
                    dataInfoIsFollow = dataInfo.getIsFollow();
                    // read dataInfo.userName
                    dataInfoUserName = dataInfo.getUserName();
                    // read dataInfo.likeNum
                    dataInfoLikeNum = dataInfo.getLikeNum();
                    // read dataInfo.replyNum
                    dataInfoReplyNum = dataInfo.getReplyNum();
                }


                // read DataInfo.isFollow == 1
                dataInfoIsFollowInt1 = (dataInfoIsFollow) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInfoIsFollowInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read DataInfo.likeNum.isEmpty()
            dataInfoLikeNumEmpty = dataInfoLikeNum != null ? dataInfoLikeNum.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInfoLikeNumEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read DataInfo.replyNum.isEmpty()
            dataInfoReplyNumEmpty = dataInfoReplyNum != null ? dataInfoReplyNum.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInfoReplyNumEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read AppCompatResources.getDrawable(followBtn.getContext(), DataInfo.isFollow == 1 ? R.drawable.follow_has_icon : R.drawable.follow_no_icon)
                followBtnBackground = AppCompatResources.getDrawable(followBtn.getContext(), dataInfoIsFollowInt1 ? R.drawable.follow_has_icon : R.drawable.follow_no_icon);
        }


            if ((dirtyFlags & 0x3L) != 0) {
                    // read DataInfo.replyNum.isEmpty() ? @string/like_text : DataInfo.replyNum
                    stringValueOfDataInfoReplyNum = ((dataInfoReplyNumEmpty) ? (replyTv.getResources().getString(R.string.like_text)) : (dataInfoReplyNum));
                    // read DataInfo.likeNum.isEmpty() ? @string/like_text : DataInfo.likeNum
                    stringValueOfDataInfoLikeNumJavaLangString = ((dataInfoLikeNumEmpty) ? (likeTv.getResources().getString(R.string.like_text)) : (dataInfoLikeNum));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together under one mask, so a change to any DataInfo
            // field rewrites every one of them.
            TextViewBindingAdapter.setText(this.replyTv, stringValueOfDataInfoReplyNum);
            ViewBindingAdapter.setBackground(this.followBtn, followBtnBackground);
            TextViewBindingAdapter.setText(this.likeTv, stringValueOfDataInfoLikeNumJavaLangString);
            TextViewBindingAdapter.setText(this.userNameTv, dataInfoUserName);
        }
    }
    // 0x1: dataInfo changed, 0x2: rebind everything; higher bits record which branch each condition took
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
