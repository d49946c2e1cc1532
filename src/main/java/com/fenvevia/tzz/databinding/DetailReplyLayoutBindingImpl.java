/*
 * Binds a CommentInfo.Reply to a reply row, putting its user name, add time and content into three
 * text views. No observable fields are registered, and onFieldChange always returns false, so only
 * setReply or invalidateAll mark the binding dirty. A change made inside a Reply after it was set
 * shows up only when it is set again.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailReplyLayoutBindingImpl extends DetailReplyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the portrait is found by id, in slot 4. The three text views fill slots 1 to 3 from
        // their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvevia.tzz.R.id.comment_portrait_sdv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailReplyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailReplyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because the reply variable is not watched for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and lies inside the 0x3 mask, so the next pass
                // rewrites all three texts.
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
        // Any id other than 10 is ignored and returns false.
        boolean variableSet = true;
        // 10 is the BR id of the reply variable
        if (10 == variableId) {
            setReply((com.fenvevia.tzz.bean.CommentInfo.Reply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReply(@Nullable com.fenvevia.tzz.bean.CommentInfo.Reply reply) {
        // Unlike the header bindings, there is no updateRegistration call, so the reply object
        // itself is never observed.
        this.mReply = reply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvevia.tzz.bean.CommentInfo.Reply reply = mReply;
        // reply.userName
        java.lang.String replyUserName1 = null;
        // reply.addTime
        java.lang.String replyAddTime1 = null;
        // reply?.content
        java.lang.String replyContent1 = null;
        // reply != null
        boolean replyJavaLangObjectNull = false;

        // A null reply leaves all three strings null, so the pass clears the name, time and
        // content texts instead of skipping them.
        if ((dirtyFlags & 0x3L) != 0) {
            // read reply != null
            replyJavaLangObjectNull = (reply) != (null);
            if (replyJavaLangObjectNull) {
                // read reply.userName
                replyUserName1 = reply.getUserName();
                // read reply.addTime
                replyAddTime1 = reply.getAddTime();
                // read reply.content
                replyContent1 = reply.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes content, time and name together whenever either flag bit was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, replyContent1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replyAddTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, replyUserName1);
        }
    }
    // dirty flags: 0x1 reply, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
