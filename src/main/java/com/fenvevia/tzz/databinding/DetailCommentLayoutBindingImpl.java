/*
 * Implements the comment row binding by copying three strings from CommentInfo into the content,
 * add-time and user-name views. The constructor maps six slots (root, user name, time, content,
 * portrait, reply list), clears the tags on the bound views and invalidates so the first pass
 * runs. setCommentInfo only records the value and a dirty bit; executeBindings later clears the
 * bits under the lock and writes the text. The portrait and reply list are exposed as fields but
 * never bound here.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailCommentLayoutBindingImpl extends DetailCommentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id with nothing to bind: portrait in slot 4 and reply list in slot 5.
        // Slots 1 to 3 hold the text views, which are found through their layout tags rather than
        // this table.
        sViewsWithIds.put(com.fenvevia.tzz.R.id.comment_portrait_sdv, 4);
        sViewsWithIds.put(com.fenvevia.tzz.R.id.reply_rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: CommentInfo is never registered as an observable, so changes inside
        // it never trigger a rebind; only calling setCommentInfo again does.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Once mapped, the tags the library used to find these views are cleared.
        this.content.setTag(null);
        this.addTime.setTag(null);
        this.userName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with 0x1 it makes up the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // 1 is the generated id for commentInfo; any other id is rejected with false.
        if (1 == variableId) {
            setCommentInfo((com.fenvevia.tzz.bean.CommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentInfo(@Nullable com.fenvevia.tzz.bean.CommentInfo CommentInfo) {
        // No updateRegistration here, matching the zero field count; the value is re-read only
        // after this setter marks bit 0x1.
        this.mCommentInfo = CommentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed and no field change may schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.CommentInfo commentInfo = mCommentInfo;
        java.lang.String commentInfoContent = null;
        java.lang.String commentInfoAddTime = null;
        java.lang.String commentInfoUserName = null;

        // Runs on a new comment (0x1) or after invalidation (0x2). With a null commentInfo the
        // three strings stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (commentInfo != null) {
                    // read commentInfo.content
                    commentInfoContent = commentInfo.getContent();
                    // read commentInfo.addTime
                    commentInfoAddTime = commentInfo.getAddTime();
                    // read commentInfo.userName
                    commentInfoUserName = commentInfo.getUserName();
                }
        }
        // The same mask guards the writes, so a pass with no dirty bits leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addTime, commentInfoAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, commentInfoUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
