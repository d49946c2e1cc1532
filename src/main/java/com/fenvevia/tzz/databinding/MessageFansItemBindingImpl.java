/*
 * Binds a MessageSysInfo onto a fans row. The title and the user name go into two text views, and
 * the follow button's background is chosen from the user's isFollow value. Calls follow a fixed
 * cycle: setMessageInfo stores the variable and sets bit 0x1, invalidateAll sets bit 0x2, and
 * requestRebind schedules executeBindings, which takes and clears the mask under the lock. During
 * a pass, executeBindings also sets higher bits in its local copy of the mask to record which
 * branch of the follow test was taken.
 */
package com.fenvevia.tzz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;

public class MessageFansItemBindingImpl extends MessageFansItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the portrait view is looked up by id alone, into slot 4; the other slots hold views
        // that have binding expressions.
        sViewsWithIds.put(R.id.portrait_sdv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public MessageFansItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0, the name, title and follow button at 1 to 3,
        // and the portrait at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageFansItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here to match the superclass parameter order: followButton,
        // nameText, portraitView, titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.followButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the next pass recomputes every value.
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
        // This layout accepts variable id 4 only; any other id returns false.
        if (4 == variableId) {
            setMessageInfo((com.fenvevia.tzz.bean.MessageSysInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageInfo(@Nullable com.fenvevia.tzz.bean.MessageSysInfo MessageInfo) {
        // This writes the inherited mMessageInfo field, which getMessageInfo returns and
        // executeBindings reads.
        this.mMessageInfo = MessageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // The locals start at their default values, so a null message or null user info gives null
        // texts and an isFollow of 0.
        boolean messageInfoUserInfoIsFollowEquals2 = false;
        java.lang.String messageInfoUserInfoUserName = null;
        java.lang.String messageInfoTitle = null;
        boolean messageInfoUserInfoIsFollowEquals1MessageInfoUserInfoIsFollowEquals2 = false;
        android.graphics.drawable.Drawable followButtonAndroidDrawableFollowHasIconFollowButtonAndroidDrawable = null;
        com.fenvevia.tzz.bean.MessageSysInfo messageInfo = mMessageInfo;
        boolean messageInfoUserInfoIsFollowEquals1One = false;
        com.fenvevia.tzz.bean.MessageSysInfo.UserInfoDTO messageInfoUserInfo = null;
        int messageInfoUserInfoIsFollow = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (messageInfo != null) {
                    // read messageInfo.title
                    messageInfoTitle = messageInfo.getTitle();
                    // read messageInfo.userInfo
                    messageInfoUserInfo = messageInfo.getUserInfo();
                }


                    // When user info is missing, isFollow stays 0 and the button gets the
                    // follow_no_icon background.
                    if (messageInfoUserInfo != null) {
                        // read messageInfo.userInfo.isFollow
                        messageInfoUserInfoIsFollow = messageInfoUserInfo.getIsFollow();
                        // read messageInfo.userInfo.userName
                        messageInfoUserInfoUserName = messageInfoUserInfo.getUserName();
                    }


                    // read messageInfo.userInfo.isFollow == 1
                    messageInfoUserInfoIsFollowEquals1One = (messageInfoUserInfoIsFollow) == (1);
            // Bit 0x20 records that isFollow equals 1. Bit 0x10 records that it does not, and only
            // then does the equals-2 test below run.
            if((dirtyFlags & 0x3L) != 0) {
                if(messageInfoUserInfoIsFollowEquals1One) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read messageInfo.userInfo.isFollow == 2
                messageInfoUserInfoIsFollowEquals2 = (messageInfoUserInfoIsFollow) == (2);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read messageInfo.userInfo.isFollow == 1 ? true : messageInfo.userInfo.isFollow == 2
                messageInfoUserInfoIsFollowEquals1MessageInfoUserInfoIsFollowEquals2 = ((messageInfoUserInfoIsFollowEquals1One) ? (true) : (messageInfoUserInfoIsFollowEquals2));
            if((dirtyFlags & 0x3L) != 0) {
                if(messageInfoUserInfoIsFollowEquals1MessageInfoUserInfoIsFollowEquals2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read followed ? @drawable/follow_has_icon : @drawable/follow_no_icon
                followButtonAndroidDrawableFollowHasIconFollowButtonAndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followButton.getContext(), ((messageInfoUserInfoIsFollowEquals1MessageInfoUserInfoIsFollowEquals2) ? (com.fenvevia.tzz.R.drawable.follow_has_icon) : (com.fenvevia.tzz.R.drawable.follow_no_icon)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen drawable becomes the button's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonAndroidDrawableFollowHasIconFollowButtonAndroidDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageInfoUserInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageInfoTitle);
        }
    }
}
