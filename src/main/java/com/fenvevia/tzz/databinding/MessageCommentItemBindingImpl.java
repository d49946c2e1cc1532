/*
 * Binds one MessageSysInfo onto a comment row. setMessageInfo stores the object and marks it
 * dirty, requestRebind schedules a pass, and executeBindings copies the message content, the user
 * name from its nested user info, and the title into three text views. A long bit mask, guarded by
 * this object's lock, records what changed between passes: bit 0x1 means the variable was set and
 * bit 0x2 means everything was invalidated. The constructor calls invalidateAll, so the first pass
 * pushes values even if no variable has been set yet.
 */
package com.fenvevia.tzz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class MessageCommentItemBindingImpl extends MessageCommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings stores each one in the slot
        // given here, 4 and 5, so the constructor can read them from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portrait_sdv, 4);
        sViewsWithIds.put(R.id.title_img_sdv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a six-slot array. The private constructor then passes
     * those slots to the superclass in the order of its parameters.
     */
    public MessageCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        // The tags on each bound view are cleared, and setRootTag then attaches this binding to
        // the root view.
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; the mask already has every bit set from its initial value of
        // -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; because 0x2 lies inside the 0x3 mask, the next
                // pass rebinds all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false. A value of the wrong type
        // for id 2 fails at the cast.
        if (2 == variableId) {
            setMessageInfo((com.fenvevia.tzz.bean.MessageSysInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageInfo(@Nullable com.fenvevia.tzz.bean.MessageSysInfo MessageInfo) {
        this.messageInfo = MessageInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are watched and
        // there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a change made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageInfoUserInfoUserName = null;
        java.lang.String messageInfoTitle = null;
        java.lang.String messageInfoContent = null;
        com.fenvevia.tzz.bean.MessageSysInfo messageInfo = this.messageInfo;
        com.fenvevia.tzz.bean.MessageSysInfo.UserInfoDTO messageInfoUserInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message or null user info leaves the matching strings null; all three
                // views are still set, using those nulls.
                if (messageInfo != null) {
                    // read messageInfo.userInfo
                    messageInfoUserInfo = messageInfo.getUserInfo();
                    // read messageInfo.content
                    messageInfoContent = messageInfo.getContent();
                    // read messageInfo.title
                    messageInfoTitle = messageInfo.getTitle();
                }


                    if (messageInfoUserInfo != null) {
                        // read messageInfo.userInfo.userName
                        messageInfoUserInfoUserName = messageInfoUserInfo.getUserName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, messageInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, messageInfoUserInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, messageInfoTitle);
        }
    }
}
