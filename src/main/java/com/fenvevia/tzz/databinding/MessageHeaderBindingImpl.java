/*
 * Binds a MessagePreviewInfo onto a header of four message rows (comments, likes, fans and
 * system), each with a title text and a count badge. setMessagePreviewInfo and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, and reads the info's like, comments, fans and sys parts, checking each for null. It
 * then writes the titles, counts and badge backgrounds to eight text views. A count of "0"
 * switches a badge to a different drawable, and an empty description swaps a title for fixed
 * placeholder text. After construction, mDirtyFlags is only touched while holding the instance
 * lock.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;

public class MessageHeaderBindingImpl extends MessageHeaderBinding  {
    
            /**
             * No layouts are included here, so mapBindings receives null for them.
             */
            @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
            /**
             * Maps each layout id to a fixed slot from 9 to 23, so views that carry no binding
             * expression still land at a known index of the bindings array. Slots 0 to 8 hold the
             * data-bound root and the text views.
             */
            @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
            static {
                sIncludes = null;
                sViewsWithIds = new android.util.SparseIntArray();
                    sViewsWithIds.put(R.id.notice_cl, 9);
                    sViewsWithIds.put(R.id.shut_down_hint_iv, 10);
                    sViewsWithIds.put(R.id.follow_btn, 11);
                    sViewsWithIds.put(R.id.comments_cl, 12);
                    sViewsWithIds.put(R.id.comments_icon, 13);
                    sViewsWithIds.put(R.id.comments_title, 14);
                    sViewsWithIds.put(R.id.like_cl, 15);
                    sViewsWithIds.put(R.id.like_icon, 16);
                    sViewsWithIds.put(R.id.like_title, 17);
                    sViewsWithIds.put(R.id.fans_cl, 18);
                    sViewsWithIds.put(R.id.fans_icon, 19);
                    sViewsWithIds.put(R.id.fans_title, 20);
                    sViewsWithIds.put(R.id.system_cl, 21);
                    sViewsWithIds.put(R.id.system_icon, 22);
                    sViewsWithIds.put(R.id.system_title, 23);
            }
        /**
         * Starts with every bit set, so hasPendingBindings reports true until the constructor's
         * invalidateAll narrows the value to 0x2. Bit 0x1 means the info variable changed and bit
         * 0x2 means a full refresh.
         */
        private long mDirtyFlags = -1L;
            // views
            @NonNull
            private final android.widget.LinearLayout mboundView0;
            /**
             * mboundView1 to mboundView8 pair a title with a count for each row: 1 and 2 for
             * comments, 3 and 4 for likes, 5 and 6 for fans, 7 and 8 for system.
             */
            @NonNull
            private final android.widget.TextView mboundView1;
            @NonNull
            private final android.widget.TextView mboundView2;
            @NonNull
            private final android.widget.TextView mboundView3;
            @NonNull
            private final android.widget.TextView mboundView4;
            @NonNull
            private final android.widget.TextView mboundView5;
            @NonNull
            private final android.widget.TextView mboundView6;
            @NonNull
            private final android.widget.TextView mboundView7;
            @NonNull
            private final android.widget.TextView mboundView8;
        /**
         * Allocates 24 slots, one for each tagged or id-mapped view (indices 0 to 23), then
         * delegates to the private constructor.
         */
        public MessageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
          }
        private MessageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // Passes the id-mapped views to the superclass in its parameter order. Each cast
                // must match the view type the layout puts at that slot, or construction fails
                // with a ClassCastException.
                super(bindingComponent, root, 0
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                    , (android.widget.ImageView) bindings[13]
                    , (android.widget.TextView) bindings[14]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                    , (android.widget.ImageView) bindings[19]
                    , (android.widget.TextView) bindings[20]
                    , (com.google.android.material.button.MaterialButton) bindings[11]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                    , (android.widget.ImageView) bindings[16]
                    , (android.widget.TextView) bindings[17]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                    , (android.widget.ImageView) bindings[10]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                    , (android.widget.ImageView) bindings[22]
                    , (android.widget.TextView) bindings[23]
                    );
                // The bound views are located through their tags; once each one is stored, its tag
                // is reset to null.
                this.mboundView0 = (android.widget.LinearLayout) bindings[0];
                this.mboundView0.setTag(null);
                this.mboundView1 = (android.widget.TextView) bindings[1];
                this.mboundView1.setTag(null);
                this.mboundView2 = (android.widget.TextView) bindings[2];
                this.mboundView2.setTag(null);
                this.mboundView3 = (android.widget.TextView) bindings[3];
                this.mboundView3.setTag(null);
                this.mboundView4 = (android.widget.TextView) bindings[4];
                this.mboundView4.setTag(null);
                this.mboundView5 = (android.widget.TextView) bindings[5];
                this.mboundView5.setTag(null);
                this.mboundView6 = (android.widget.TextView) bindings[6];
                this.mboundView6.setTag(null);
                this.mboundView7 = (android.widget.TextView) bindings[7];
                this.mboundView7.setTag(null);
                this.mboundView8 = (android.widget.TextView) bindings[8];
                this.mboundView8.setTag(null);
                // Registers this binding on the root view; invalidateAll then schedules the first
                // full bind.
                setRootTag(root);
                invalidateAll();
            }

        /**
         * Overwrites the flags with 0x2 rather than OR-ing it in, since a full refresh already
         * covers any pending variable change. requestRebind then schedules executeBindings.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        /**
         * Returns true while any dirty bit is set, including the all-ones initial value.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }

        /**
         * Accepts only variable id 12, the same id that setMessagePreviewInfo reports through
         * notifyPropertyChanged. Any other id returns false and changes nothing.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (12 == variableId) {
                    setMessagePreviewInfo((com.fenvevia.tzz.bean.MessagePreviewInfo) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        /**
         * Stores the new value before setting bit 0x1, so the next executeBindings reads it. It
         * then notifies observers of id 12 and schedules a rebind.
         */
        @Override
        public void setMessagePreviewInfo(@Nullable com.fenvevia.tzz.bean.MessagePreviewInfo MessagePreviewInfo) {
            this.mMessagePreviewInfo = MessagePreviewInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }

        /**
         * No observable fields are registered (the superclass was given a local field count of 0),
         * so every callback reports no change.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                default :
                    return false;
            }
        }

        /**
         * Copying and zeroing the flags under the lock means a change that arrives during binding
         * sets fresh bits and triggers another pass instead of being lost.
         */
        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.fenvevia.tzz.bean.MessagePreviewInfo messagePreviewInfo = mMessagePreviewInfo;
            com.fenvevia.tzz.bean.MessagePreviewInfo.LikeDTO messagePreviewInfoLike = null;
            com.fenvevia.tzz.bean.MessagePreviewInfo.CommentsDTO messagePreviewInfoComments = null;
            com.fenvevia.tzz.bean.MessagePreviewInfo.SysDTO messagePreviewInfoSys = null;
            com.fenvevia.tzz.bean.MessagePreviewInfo.FansDTO messagePreviewInfoFans = null;
            java.lang.String local_like_msgDesc = null;
            java.lang.String likeNum = null;
            java.lang.String commentsNum = null;
            java.lang.String local_comments_msgDesc = null;
            java.lang.String local_system_msgDesc = null;
            java.lang.String systemNum = null;
            java.lang.String fansNum = null;
            java.lang.String local_fans_msgDesc = null;
            boolean likeMsgDescEmpty = false;
            boolean likeNumEquals0 = false;
            boolean commentsNumEquals0 = false;
            boolean commentsMsgDescEmpty = false;
            boolean systemMsgDescEmpty = false;
            boolean systemNumEquals0 = false;
            boolean fansNumEquals0 = false;
            boolean fansMsgDescEmpty = false;
            android.graphics.drawable.Drawable likeNumBackground = null;
            android.graphics.drawable.Drawable commentsNumBackground = null;
            android.graphics.drawable.Drawable systemNumBackground = null;
            android.graphics.drawable.Drawable fansNumBackground = null;
            java.lang.String commentsTitle = null;
            java.lang.String fansTitle = null;
            java.lang.String likeUserTitle = null;
            java.lang.String likeTitle = null;

            // flag 0x1L: messagePreviewInfo changed, flag 0x2L: invalidateAll
            if ((dirtyFlags & 0x3L) != 0) {

                    // Each nested part is read only when its parent is non-null. With a null info,
                    // every string stays null and every boolean stays false, so all four badges
                    // get the message_hint background.
                    if (messagePreviewInfo != null) {
                        // read messagePreviewInfo.like
                        messagePreviewInfoLike = messagePreviewInfo.getLike();
                        // read messagePreviewInfo.comments
                        messagePreviewInfoComments = messagePreviewInfo.getComments();
                        // read messagePreviewInfo.sys
                        messagePreviewInfoSys = messagePreviewInfo.getSys();
                        // read messagePreviewInfo.fans
                        messagePreviewInfoFans = messagePreviewInfo.getFans();
                    }

                    // The like row's description and count come from the same LikeDTO, so both
                    // stay null together when it is absent.
                    if (messagePreviewInfoLike != null) {
                        // read messagePreviewInfo.like.msgDesc
                        local_like_msgDesc = messagePreviewInfoLike.getMsgDesc();
                        // read messagePreviewInfo.like.num
                        likeNum = messagePreviewInfoLike.getNum();
                    }
                    if (messagePreviewInfoComments != null) {
                        // read messagePreviewInfo.comments.num
                        commentsNum = messagePreviewInfoComments.getNum();
                        // read messagePreviewInfo.comments.msgDesc
                        local_comments_msgDesc = messagePreviewInfoComments.getMsgDesc();
                    }
                    if (messagePreviewInfoSys != null) {
                        // read messagePreviewInfo.sys.msgDesc
                        local_system_msgDesc = messagePreviewInfoSys.getMsgDesc();
                        // read messagePreviewInfo.sys.num
                        systemNum = messagePreviewInfoSys.getNum();
                    }
                    if (messagePreviewInfoFans != null) {
                        // read messagePreviewInfo.fans.num
                        fansNum = messagePreviewInfoFans.getNum();
                        // read messagePreviewInfo.fans.msgDesc
                        local_fans_msgDesc = messagePreviewInfoFans.getMsgDesc();
                    }

                    // isEmpty runs only on a non-null string, so a null description counts as not
                    // empty.
                    if (local_like_msgDesc != null) {
                        // read messagePreviewInfo.like.msgDesc.isEmpty()
                        likeMsgDescEmpty = local_like_msgDesc.isEmpty();
                    }
                // Records the empty or non-empty result as a bit in the local copy of the flags.
                // Bit 0x4, set for a non-empty description, later decides whether the like title
                // is built from user name and description.
                if((dirtyFlags & 0x3L) != 0) {
                    if(likeMsgDescEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // The comparison is exact text: "0" matches, but "00" or " 0" does not. For
                    // example, a count of "0" gives true, so the like badge gets
                    // icon_message_right and empty text. A count of "3" gives false, so the badge
                    // keeps message_hint and shows "3".
                    if (likeNum != null) {
                        // read messagePreviewInfo.like.num.equals("0")
                        likeNumEquals0 = likeNum.equals("0");
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(likeNumEquals0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                    if (commentsNum != null) {
                        // read messagePreviewInfo.comments.num.equals("0")
                        commentsNumEquals0 = commentsNum.equals("0");
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentsNumEquals0) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // A non-empty comments description sets 0x10000, which later gates building
                    // the comments title.
                    if (local_comments_msgDesc != null) {
                        // read messagePreviewInfo.comments.msgDesc.isEmpty()
                        commentsMsgDescEmpty = local_comments_msgDesc.isEmpty();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentsMsgDescEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    if (local_system_msgDesc != null) {
                        // read messagePreviewInfo.sys.msgDesc.isEmpty()
                        systemMsgDescEmpty = local_system_msgDesc.isEmpty();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(systemMsgDescEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    if (systemNum != null) {
                        // read messagePreviewInfo.sys.num.equals("0")
                        systemNumEquals0 = systemNum.equals("0");
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(systemNumEquals0) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    if (fansNum != null) {
                        // read messagePreviewInfo.fans.num.equals("0")
                        fansNumEquals0 = fansNum.equals("0");
                    }
                // The fans badge follows the same "0" rule as the like badge, applied to
                // mboundView6.
                if((dirtyFlags & 0x3L) != 0) {
                    if(fansNumEquals0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // A non-empty fans description sets 0x4000, which later gates building the
                    // fans title.
                    if (local_fans_msgDesc != null) {
                        // read messagePreviewInfo.fans.msgDesc.isEmpty()
                        fansMsgDescEmpty = local_fans_msgDesc.isEmpty();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(fansMsgDescEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read messagePreviewInfo.like.num.equals("0") ? R.drawable.icon_message_right : R.drawable.message_hint
                likeNumBackground = likeNumEquals0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.icon_message_right) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.message_hint);
                // read messagePreviewInfo.comments.num.equals("0") ? R.drawable.icon_message_right : R.drawable.message_hint
                commentsNumBackground = commentsNumEquals0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_message_right) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.message_hint);
                // read messagePreviewInfo.sys.num.equals("0") ? R.drawable.icon_message_right : R.drawable.message_hint
                systemNumBackground = systemNumEquals0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.icon_message_right) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.message_hint);
                // read messagePreviewInfo.fans.num.equals("0") ? R.drawable.icon_message_right : R.drawable.message_hint
                fansNumBackground = fansNumEquals0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.icon_message_right) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.message_hint);
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // a count of "0" shows no number
                if (fansNumEquals0) {
                    fansNum = "";
                }
                if (likeNumEquals0) {
                    likeNum = "";
                }
                // The system row shows its raw description, so an empty one is replaced with fixed
                // placeholder text here. A null one passes through unchanged.
                if (systemMsgDescEmpty) {
                    local_system_msgDesc = "暂时还没有系统通知";
                }
                if (systemNumEquals0) {
                    systemNum = "";
                }
                if (commentsNumEquals0) {
                    commentsNum = "";
                }
            }

            // Joins the user name and the description with no separator. For example, userName
            // "u1" and msgDesc " replied" give "u1 replied". When the description is empty, this
            // is skipped and the placeholder below is used instead.
            if ((dirtyFlags & 0x10000L) != 0) {
                // read (messagePreviewInfo.comments.userName + messagePreviewInfo.comments.msgDesc)
                commentsTitle = (messagePreviewInfoComments != null ? messagePreviewInfoComments.getUserName() : null) + local_comments_msgDesc;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // read (messagePreviewInfo.fans.userName + messagePreviewInfo.fans.msgDesc)
                fansTitle = (messagePreviewInfoFans != null ? messagePreviewInfoFans.getUserName() : null) + local_fans_msgDesc;
            }
            // Built only when bit 0x4 was set, meaning the like description was not empty.
            if ((dirtyFlags & 0x4L) != 0) {
                // read (messagePreviewInfo.like.userName + messagePreviewInfo.like.msgDesc)
                likeUserTitle = (messagePreviewInfoLike != null ? messagePreviewInfoLike.getUserName() : null) + local_like_msgDesc;
            }

            // The like title chooses between placeholder and built text in one step. The fans and
            // comments titles are overwritten only when their description is empty.
            if ((dirtyFlags & 0x3L) != 0) {
                likeTitle = likeMsgDescEmpty ? "还没有人点赞你的内容" : likeUserTitle;
                if (fansMsgDescEmpty) {
                    fansTitle = "还没有人关注你";
                }
                if (commentsMsgDescEmpty) {
                    commentsTitle = "还没有人评论你";
                }
            }
            else {
                // Without a dirty bit none of the views are written below, so these nulls are
                // never displayed.
                likeTitle = null;
                commentsTitle = null;
                fansTitle = null;
            }

            // All twelve setters run together, so any change to the info refreshes every row. Each
            // badge gets its background before its text.
            if ((dirtyFlags & 0x3L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentsTitle);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, commentsNumBackground);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentsNum);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, likeTitle);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, likeNumBackground);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, likeNum);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fansTitle);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, fansNumBackground);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fansNum);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, local_system_msgDesc);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, systemNumBackground);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, systemNum);
            }
        }
}
