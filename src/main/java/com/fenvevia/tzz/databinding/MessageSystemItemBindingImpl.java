/*
 * Concrete binding for the system-message item. The constructor locates the root and three text
 * views by tag. setSysInfo and invalidateAll each mark dirty bits and request a rebind.
 * executeBindings then copies the title, add time and content of the current MessageSysInfo into
 * the matching text views.
 */
package com.fenvevia.tzz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageSystemItemBindingImpl extends MessageSystemItemBinding  {
    
        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
            @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
            static {
                sIncludes = null;
                // No views are mapped by id alone, so every slot is found through tags.
                sViewsWithIds = null;
            }
    /* flag mapping
        flag 0 (0x1L): sysInfo
        flag 1 (0x2L): null
    flag mapping end*/
        private long mDirtyFlags = -1L;
            // views
            @NonNull
            private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        /**
         * Uses four slots: 0 for the root, 1 for the title, 2 for the time and 3 for the content.
         */
        public MessageSystemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
          }
        private MessageSystemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // Slot order differs from parameter order: bindings[3] becomes contentText and
                // bindings[1] becomes titleText.
                super(bindingComponent, root, 0
                    , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[2]
                    , (android.widget.TextView) bindings[1]
                    );
                this.contentText.setTag(null);
                this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                this.mboundView0.setTag(null);
                this.timeText.setTag(null);
                this.titleText.setTag(null);
                setRootTag(root);
                invalidateAll();
            }

        /**
         * A full refresh sets only 0x2, which executeBindings handles through the same 0x3 mask as
         * a variable change.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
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

        /**
         * Accepts only variable id 9, the id that setSysInfo reports; every other id returns
         * false.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (9 == variableId) {
                    setSysInfo((com.fenvevia.tzz.bean.MessageSysInfo) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setSysInfo(@Nullable com.fenvevia.tzz.bean.MessageSysInfo SysInfo) {
            this.mSysInfo = SysInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }

        /**
         * No observable fields are tracked, so this always returns false.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                default :
                    return false;
            }
        }

        /**
         * Takes a snapshot of the dirty bits and clears them under the lock, so a change made
         * during binding schedules a fresh pass.
         */
        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.fenvevia.tzz.bean.MessageSysInfo sysInfo = mSysInfo;
            java.lang.String addTime = null;
            java.lang.String title = null;
            java.lang.String content = null;

            if ((dirtyFlags & 0x3L) != 0) {



                    // A null sysInfo leaves all three strings null, so the views are cleared
                    // rather than left showing the previous item.
                    if (sysInfo != null) {
                        // read sysInfo.title
                        title = sysInfo.getTitle();
                        // read sysInfo.addTime
                        addTime = sysInfo.getAddTime();
                        // read sysInfo.content
                        content = sysInfo.getContent();
                    }
            }
            // Writes all three texts whenever either dirty bit was set.
            if ((dirtyFlags & 0x3L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, addTime);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            }
        }
}
