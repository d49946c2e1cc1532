/*
 * Fills the wallpaper detail screen's four text views from a DataInfo and holds the other views
 * from that layout. The constructor maps 21 view slots, wraps three included layouts found by id,
 * clears tags and calls invalidateAll so that the first pass runs. setDataInfo and change
 * callbacks from the observed DataInfo set dirty bits. executeBindings then reads the reply count,
 * like count, user name and title from the object and writes them into their TextViews, using null
 * text when no DataInfo is set.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;

public class ActivityDetailWallpaperBindingImpl extends ActivityDetailWallpaperBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts go through the include table. The included follow, make_word_wallpaper and
        // loading_result layouts are found by id instead and wrapped in the constructor.
        sIncludes = null;
        // Slots 5 to 20 come from ids. Slots 1 to 4 are the tagged text views userName, title,
        // replyNum and likeNum, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.follow, 5);
        sViewsWithIds.put(R.id.make_word_wallpaper, 6);
        sViewsWithIds.put(R.id.loading_result, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.return_iv, 9);
        sViewsWithIds.put(R.id.preview_lock_screen_time, 10);
        sViewsWithIds.put(R.id.portrait_sdv, 11);
        sViewsWithIds.put(R.id.label_rv, 12);
        sViewsWithIds.put(R.id.share_iv, 13);
        sViewsWithIds.put(R.id.download_iv, 14);
        sViewsWithIds.put(R.id.preview_iv, 15);
        sViewsWithIds.put(R.id.comments_cl, 16);
        sViewsWithIds.put(R.id.comments_iv, 17);
        sViewsWithIds.put(R.id.like_cl, 18);
        sViewsWithIds.put(R.id.like_iv, 19);
        sViewsWithIds.put(R.id.content_group, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDetailWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots cover indices 0 to 20, the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDetailWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, slot 0, for dataInfo. Slots 5, 6 and 7 hold plain
        // Views, each wrapped with its binding's bind only when found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (bindings[5] != null) ? com.fenvevia.tzz.databinding.FollowBtnBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (bindings[7] != null) ? com.fenvevia.tzz.databinding.LoadingLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[6] != null) ? com.fenvevia.tzz.databinding.MakeWallpaperLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            );
        // The four text views and the root were found by tag during mapping, and their tags are
        // cleared afterwards.
        this.replyNum.setTag(null);
        this.title.setTag(null);
        this.likeNum.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the texts are written on the first pass even without a
        // setDataInfo call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with 0x2, the full-refresh bit, which lies inside the
                // 0x3 mask. This also overrides the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are tracked here, so only this binding's flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 belongs to this layout, and other ids return false. A value of
        // another type fails the cast.
        boolean variableSet = true;
        // 3 is the variable id of dataInfo
        if (3 == variableId) {
            setDataInfo((com.fenvevia.tzz.bean.DataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable com.fenvevia.tzz.bean.DataInfo DataInfo) {
        // Moves the observation of local field 0 to the new object, so its changes arrive in
        // onFieldChange.
        updateRegistration(0, DataInfo);
        this.mDataInfo = DataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 marks dataInfo as changed. Property id 3 is reported to this binding's observers
        // before a rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataInfoChanged((com.fenvevia.tzz.bean.DataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onDataInfoChanged(com.fenvevia.tzz.bean.DataInfo DataInfo, int fieldId) {
        // Only fieldId 0 counts. Changes reported under any other field id return false and leave
        // the texts as they are.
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
        // The snapshot and clear happen under the lock, so bits set by a concurrent setter are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoReplyNum = null;
        java.lang.String dataInfoLikeNum = null;
        com.fenvevia.tzz.bean.DataInfo dataInfo = mDataInfo;
        java.lang.String dataInfoUserName = null;
        java.lang.String dataInfoTitle = null;

        // 0x3 covers dataInfo (0x1) and full refresh (0x2). A pass with neither bit set writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no DataInfo the four strings stay null. Example: setDataInfo(null) sets
                // 0x1, and 0x1 & 0x3 = 0x1, so this block runs and skips the reads, and all four
                // TextViews are then given null.
                if (dataInfo != null) {
                    // read dataInfo.replyNum
                    dataInfoReplyNum = dataInfo.getReplyNum();
                    // read dataInfo.likeNum
                    dataInfoLikeNum = dataInfo.getLikeNum();
                    // read dataInfo.userName
                    dataInfoUserName = dataInfo.getUserName();
                    // read dataInfo.title
                    dataInfoTitle = dataInfo.getTitle();
                }
        }
        // Uses the same mask as the read block, so the views are only written in a pass where the
        // values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyNum, dataInfoReplyNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, dataInfoLikeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataInfoUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
