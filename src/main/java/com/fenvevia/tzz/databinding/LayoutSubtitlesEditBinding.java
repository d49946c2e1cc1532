/*
 * Gives typed access to the layout_subtitles_edit layout, whose root is a SubtitlesEditView. bind
 * resolves five children in a fixed order: add, content, move and remove icons, then the
 * background view. It stops at the first one that is missing, and an instance is built only when
 * all five are found. Both inflate overloads build the tree and then delegate to bind.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ui.photoshop.widget.StrokeTextView;
import com.fenvevia.tzz.ui.photoshop.widget.SubtitlesEditView;

public final class LayoutSubtitlesEditBinding implements ViewBinding {
    @NonNull
    private final SubtitlesEditView rootView;

    @NonNull
    public final ImageView addIv;

    @NonNull
    public final StrokeTextView contentTv;

    @NonNull
    public final ImageView moveIv;

    @NonNull
    public final ImageView removeIv;

    @NonNull
    public final View vBg;

    private LayoutSubtitlesEditBinding(@NonNull SubtitlesEditView rootView, @NonNull ImageView addIv,
            @NonNull StrokeTextView contentTv, @NonNull ImageView moveIv, @NonNull ImageView removeIv,
            @NonNull View vBg) {
        this.rootView = rootView;
        this.addIv = addIv;
        this.contentTv = contentTv;
        this.moveIv = moveIv;
        this.removeIv = removeIv;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public SubtitlesEditView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubtitlesEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSubtitlesEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point; attachToParent with a null
        // parent ends in a NullPointerException from addView.
        View root = inflater.inflate(R.layout.layout_subtitles_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubtitlesEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step overwrites id before its search, so id always names the most recent
            // lookup. Example: if add_iv and content_tv resolve but move_iv does not, the break
            // leaves id set to move_iv, and the exception reports that name rather than a later
            // one.
            id = R.id.add_iv;
            ImageView addIv = ViewBindings.findChildViewById(rootView, id);
            if (addIv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            StrokeTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.move_iv;
            ImageView moveIv = ViewBindings.findChildViewById(rootView, id);
            if (moveIv == null) {
                break missingId;
            }

            id = R.id.remove_iv;
            ImageView removeIv = ViewBindings.findChildViewById(rootView, id);
            if (removeIv == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a SubtitlesEditView; any other root type
            // throws ClassCastException even when all five children were found.
            return new LayoutSubtitlesEditBinding((SubtitlesEditView) rootView, addIv, contentTv, moveIv,
                    removeIv, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
