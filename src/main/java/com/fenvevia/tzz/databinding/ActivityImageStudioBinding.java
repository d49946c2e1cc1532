/*
 * Binds the activity_image_studio layout, exposing ten child views and a nested title bar binding
 * as typed fields. inflate creates the view tree and passes its root to bind. bind resolves the
 * children in a fixed chain (change_tv, content_cl, content_et, line, release_sdv, save_btn,
 * switch_img_tv, title_include, tv1, tv2) and stops at the first missing one with a
 * NullPointerException naming it. Only a complete match reaches the constructor, so no field is
 * ever null; the root is cast to ConstraintLayout at that point.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ActivityImageStudioBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final View line;

    @NonNull
    public final SimpleDraweeView releaseImage;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextView switchImageText;

    @NonNull
    public final TitleLayout2Binding title;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private ActivityImageStudioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeText, @NonNull ConstraintLayout contentLayout, @NonNull EditText contentInput, @NonNull View line, @NonNull SimpleDraweeView releaseImage, @NonNull MaterialButton saveButton, @NonNull TextView switchImageText, @NonNull TitleLayout2Binding title, @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.changeText = changeText;
        this.contentLayout = contentLayout;
        this.contentInput = contentInput;
        this.line = line;
        this.releaseImage = releaseImage;
        this.saveButton = saveButton;
        this.switchImageText = switchImageText;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImageStudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params; attaching is done manually, so true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_image_studio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageStudioBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so it names the child being searched when a lookup
        // returns null. For example, if everything up to save_btn is found but switch_img_tv is
        // missing, id is R.id.switch_img_tv and the title, tv1 and tv2 lookups never run.
        int id = R.id.change_tv;
        TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.change_tv);
        if (changeText != null) {
            id = R.id.content_cl;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_cl);
            if (contentLayout != null) {
                id = R.id.content_et;
                EditText contentInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.content_et);
                if (contentInput != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (line != null) {
                        id = R.id.release_sdv;
                        SimpleDraweeView releaseImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.release_sdv);
                        if (releaseImage != null) {
                            id = R.id.save_btn;
                            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.save_btn);
                            if (saveButton != null) {
                                id = R.id.switch_img_tv;
                                TextView switchImageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.switch_img_tv);
                                if (switchImageText != null) {
                                    id = R.id.title_include;
                                    View title = ViewBindings.findChildViewById(rootView, R.id.title_include);
                                    if (title != null) {
                                        // The include's root view is handed to
                                        // TitleLayout2Binding, which binds the title bar's own
                                        // children; the outer chain then continues with tv1.
                                        TitleLayout2Binding titleBinding = TitleLayout2Binding.bind(title);
                                        id = R.id.tv1;
                                        TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv1);
                                        if (tv1 != null) {
                                            id = R.id.tv2;
                                            TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv2);
                                            if (tv2 != null) {
                                                // Arguments follow the constructor's parameter
                                                // order; the title slot takes the nested binding,
                                                // not the raw include view.
                                                return new ActivityImageStudioBinding((ConstraintLayout) rootView, changeText, contentLayout, contentInput, line, releaseImage, saveButton, switchImageText, titleBinding, tv1, tv2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full package:id/name resource name of the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
