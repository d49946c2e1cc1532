package com.fenvevia.tzz.ui.photoshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenvevia.tzz.databinding.LayoutSubtitlesEditBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the captions over the image. Each caption is placed by its left and top margins; only
 * the selected one shows its border and handles.
 */
public class SubtitlesEditViewContainer extends FrameLayout {

    public interface CopyListener {
        void onCopy();
    }

    private CopyListener copyListener;

    public SubtitlesEditViewContainer(Context context) {
        super(context);
    }

    public SubtitlesEditViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitlesEditViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCopyListener(CopyListener copyListener) {
        this.copyListener = copyListener;
    }

    /**
     * Appends a caption at the top left and selects it. fontPath is a font file, or empty for the
     * default typeface.
     */
    public void addItemView(String text, int textColor, String fontPath, final SubtitlesEditView.OnContentClickListener listener) {
        SubtitlesEditView itemView = LayoutSubtitlesEditBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
        StrokeTextView textView = itemView.getStrokeTextView();
        textView.setText(text);
        textView.setTextColor(textColor);
        if (!TextUtils.isEmpty(fontPath) && new File(fontPath).isFile()) {
            textView.setTypeface(Typeface.createFromFile(fontPath));
        }
        itemView.setOnContentClickListener((view, strokeTextView) -> {
            select(view);
            if (listener != null) {
                listener.onSubtitleClick(view, strokeTextView);
            }
        });
        itemView.setOnCopyClickListener(view -> {
            if (copyListener != null) {
                copyListener.onCopy();
            }
        });
        itemView.setOnRemoveClickListener(this::removeView);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        addView(itemView, lp);
        select(itemView);
    }

    /**
     * The captions in the order they were added; the last one is the newest.
     */
    public List<View> getSubtitlesEditViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SubtitlesEditView) {
                views.add(child);
            }
        }
        return views;
    }

    private void select(SubtitlesEditView selected) {
        for (View view : getSubtitlesEditViews()) {
            ((SubtitlesEditView) view).showOptView(view == selected);
        }
    }
}
