/*
 * Gives typed access to the matching_topic_item layout through its topic_tv text view under a
 * ConstraintLayout root. inflate creates the tree and bind resolves the text view, so an instance
 * always holds both views.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class MatchingTopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView topicTv;

    private MatchingTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topicTv) {
        this.rootView = rootView;
        this.topicTv = topicTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchingTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchingTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; with attachToParent true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.matching_topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchingTopicItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the search, so after a break the error message can name the
            // missing view through its resource name.
            id = R.id.topic_tv;
            TextView topicTv = ViewBindings.findChildViewById(rootView, id);
            if (topicTv == null) {
                break missingId;
            }

            return new MatchingTopicItemBinding((ConstraintLayout) rootView, topicTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
