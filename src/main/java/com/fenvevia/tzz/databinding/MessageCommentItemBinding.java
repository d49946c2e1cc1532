/*
 * Declares the data-binding base for the message_comment_item layout. It holds five views and a
 * bindable MessageSysInfo, and leaves setMessageInfo to a subclass that writes the data into those
 * views. Every inflate overload ends in inflateInternal with this layout id, and both bind
 * overloads go through ViewDataBinding.bind. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MessageCommentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;

    @NonNull
    public final SimpleDraweeView imageView;

    /**
     * This field is public and not final, and getMessageInfo returns it as stored; the abstract
     * setMessageInfo is the path meant to update it together with the views.
     */
    @Bindable
    public MessageSysInfo messageInfo;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final TextView timeView;

    /**
     * The views are passed as content, name, time, image, then avatar, which differs from the
     * order of the field declarations, so a caller must match this parameter order.
     */
    public MessageCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentView, TextView nameView, TextView timeView,
            SimpleDraweeView imageView, SimpleDraweeView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.imageView = imageView;
        this.avatarView = avatarView;
    }

    public abstract void setMessageInfo(@Nullable MessageSysInfo messageInfo);

    @Nullable
    public MessageSysInfo getMessageInfo() {
        return messageInfo;
    }

    @NonNull
    public static MessageCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching, going through the
        // single-argument component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout with the given component; the parent and attach flag
        // are passed on unchanged.
        return ViewDataBinding.<MessageCommentItemBinding>inflateInternal(inflater, R.layout.message_comment_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MessageCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MessageCommentItemBinding>inflateInternal(inflater, R.layout.message_comment_item, null, false, component);
    }

    public static MessageCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageCommentItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from message_comment_item; the cast assumes that the binding created
        // for that layout id is a MessageCommentItemBinding.
        return (MessageCommentItemBinding) ViewDataBinding.bind(component, view, R.layout.message_comment_item);
    }
}
