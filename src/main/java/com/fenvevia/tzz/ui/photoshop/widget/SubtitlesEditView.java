/*
 * Drives one movable, resizable caption. After inflation it makes the border, text and three
 * handles its own direct children. It measures the handles first and insets the text and border by
 * half the largest one, then centres the handles on three corners of the text. A drag on the text
 * changes this view's left and top margins in its parent, and a touch that never becomes a drag
 * counts as a click; a drag on the resize handle scales the text size by the change in distance
 * from the view's centre. Copy, remove and text clicks go to listeners set from outside, each
 * checked for null first.
 */
package com.fenvevia.tzz.ui.photoshop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenvevia.tzz.databinding.LayoutSubtitlesEditBinding;

/**
 * One caption on the image (root of layout_subtitles_edit): the text with a border behind it, a
 * copy handle at the top left, a remove handle at the top right and a resize handle at the
 * bottom right. Dragging the text moves the caption inside its parent, a tap selects it, and
 * dragging the resize handle scales the text. The handles sit centred on the corners of the
 * text, so the view is the text plus half a handle on each side.
 */
public class SubtitlesEditView extends FrameLayout {

    /**
     * Called on a tap on the text with this caption and its StrokeTextView, so one listener can
     * serve several captions.
     */
    public interface OnContentClickListener {
        void onSubtitleClick(SubtitlesEditView subtitlesEditView, StrokeTextView strokeTextView);
    }

    /**
     * Resize bounds in sp, turned into px with scaledDensity on each move; at scaledDensity 3 the
     * text stays between 24 and 600 px.
     */
    private static final float MIN_TEXT_SIZE_SP = 8f;
    private static final float MAX_TEXT_SIZE_SP = 200f;

    /**
     * Null until onFinishInflate; onMeasure and onLayout fall back to FrameLayout while it is
     * null.
     */
    private LayoutSubtitlesEditBinding binding;
    private OnContentClickListener onContentClickListener;
    private View.OnClickListener onCopyClickListener;
    private View.OnClickListener onRemoveClickListener;
    /**
     * Distance in px a finger must move from its down point before a touch on the text becomes a
     * drag.
     */
    private final int touchSlop;

    public SubtitlesEditView(Context context) {
        this(context, null);
    }

    public SubtitlesEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitlesEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so binding and reparenting happen here rather
        // than in the constructor.
        binding = LayoutSubtitlesEditBinding.bind(this);
        // This view places its parts itself, so they become its direct children, border first and
        // handles last in drawing order, whatever the layout nests them in.
        View[] parts = {binding.vBg, binding.contentTv, binding.addIv, binding.removeIv, binding.moveIv};
        // Each part first leaves its current parent, since addView throws if a view still has one;
        // removeAllViews then drops any containers left, so the five parts are the only children.
        for (View part : parts) {
            ((ViewGroup) part.getParent()).removeView(part);
        }
        removeAllViews();
        for (View part : parts) {
            addView(part);
        }
        // initTouch uses binding, so it runs only after binding is set.
        initTouch();
    }

    public StrokeTextView getStrokeTextView() {
        return binding.contentTv;
    }

    /**
     * Shows or hides the border and the three handles; hidden, only the text is drawn.
     */
    public void showOptView(boolean show) {
        // INVISIBLE keeps the handles in layout, and onMeasure measures them either way, so the
        // caption's size and position stay the same when toggled.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        binding.vBg.setVisibility(visibility);
        binding.addIv.setVisibility(visibility);
        binding.removeIv.setVisibility(visibility);
        binding.moveIv.setVisibility(visibility);
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    /**
     * The copy and remove listeners both receive this caption as their view, not the handle that
     * was tapped.
     */
    void setOnCopyClickListener(View.OnClickListener listener) {
        this.onCopyClickListener = listener;
    }

    void setOnRemoveClickListener(View.OnClickListener listener) {
        this.onRemoveClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        binding.contentTv.setOnClickListener(v -> {
            if (onContentClickListener != null) {
                onContentClickListener.onSubtitleClick(this, binding.contentTv);
            }
        });
        binding.addIv.setOnClickListener(v -> {
            if (onCopyClickListener != null) {
                onCopyClickListener.onClick(this);
            }
        });
        binding.removeIv.setOnClickListener(v -> {
            if (onRemoveClickListener != null) {
                onRemoveClickListener.onClick(this);
            }
        });
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming here; because this
        // listener consumes every event, the text's own click handling never runs, so a tap is
        // turned into a click with performClick on ACTION_UP.
        binding.contentTv.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private float downY;
            private int startLeft;
            private int startTop;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are screen-based, so they stay steady while the caption
                        // moves under the finger; every move is applied to the margins saved here,
                        // not to the last position.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
                        startLeft = lp.leftMargin;
                        startTop = lp.topMargin;
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // After the slop is passed the offset is still counted from the down
                        // point, so the caption follows the finger from where it was pressed: with
                        // a slop of 24 px, a first move of 30 px right shifts it 30 px.
                        if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                            dragging = true;
                        }
                        if (dragging) {
                            moveTo(startLeft + (int) dx, startTop + (int) dy);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A touch that never passed the slop is a tap and goes to the text's click
                        // listener; a cancelled touch is neither moved further nor clicked.
                        if (!dragging) {
                            v.performClick();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                    default:
                        return false;
                }
            }
        });
        binding.moveIv.setOnTouchListener(new OnTouchListener() {
            private float centerX;
            private float centerY;
            private double startDistance;
            private float startTextSize;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        int[] location = new int[2];
                        getLocationOnScreen(location);
                        // Centre of this whole view on screen, comparable with raw touch points;
                        // the new size is the old one times the ratio of the finger's current
                        // distance from it to the distance at the press.
                        centerX = location[0] + getWidth() / 2f;
                        centerY = location[1] + getHeight() / 2f;
                        startDistance = Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY);
                        startTextSize = binding.contentTv.getTextSize();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // A press exactly on the centre gives a start distance of 0, which would
                        // divide by zero in the ratio, so that gesture does not resize.
                        if (startDistance <= 0) {
                            return true;
                        }
                        double distance = Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY);
                        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
                        // Example: text at 48 px, pressed 100 px from the centre and dragged out
                        // to 150 px, becomes 72 px before clamping to the sp bounds in px.
                        float size = (float) (startTextSize * distance / startDistance);
                        size = Math.max(MIN_TEXT_SIZE_SP * scaledDensity, Math.min(MAX_TEXT_SIZE_SP * scaledDensity, size));
                        // Set in px because the size came from getTextSize, which is in px; the
                        // text change triggers a new measure, so border and handles follow.
                        binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Moves the caption by its margins, kept inside the parent while it fits.
     */
    private void moveTo(int left, int top) {
        // The position lives in leftMargin and topMargin, so the caption's layout params must be
        // margin params.
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        View parent = (View) getParent();
        if (parent != null) {
            // The limit is the parent's size less this view's: parent 1080 px wide and caption 348
            // px give 732, so left 900 becomes 732 and left -20 becomes 0.
            left = clamp(left, parent.getWidth() - getWidth());
            top = clamp(top, parent.getHeight() - getHeight());
        }
        lp.leftMargin = left;
        lp.topMargin = top;
        // setLayoutParams requests a new layout, which is when the new margins take effect.
        setLayoutParams(lp);
    }

    private static int clamp(int value, int max) {
        // When the caption is larger than the parent no position keeps it inside, so the value
        // passes through unchanged.
        if (max < 0) {
            return value;
        }
        return Math.max(0, Math.min(max, value));
    }

    /**
     * Largest width or height among the three measured handles; half of it is the inset around the
     * text, so a handle centred on a text corner stays inside the view.
     */
    private int handleSize() {
        return Math.max(binding.addIv.getMeasuredWidth(), Math.max(binding.removeIv.getMeasuredWidth(),
                Math.max(binding.moveIv.getMeasuredWidth(), Math.max(binding.addIv.getMeasuredHeight(),
                        Math.max(binding.removeIv.getMeasuredHeight(), binding.moveIv.getMeasuredHeight())))));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (binding == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Handles are measured without limits to get their natural size, which fixes the inset
        // before the text is measured.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measureChild(binding.addIv, unspecified, unspecified);
        measureChild(binding.removeIv, unspecified, unspecified);
        measureChild(binding.moveIv, unspecified, unspecified);
        int inset = handleSize() / 2;

        // The text may take the available width less the handle insets.
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width spec AT_MOST 1000 with 48 px handles gives inset 24, so the text may take
        // up to 952 px; a 300 by 100 px text then makes the view 348 by 148 px.
        int textWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? unspecified
                : MeasureSpec.makeMeasureSpec(Math.max(0, availableWidth - 2 * inset), MeasureSpec.AT_MOST);
        binding.contentTv.measure(textWidthSpec, unspecified);
        int textWidth = binding.contentTv.getMeasuredWidth();
        int textHeight = binding.contentTv.getMeasuredHeight();
        // The border is forced to the text's exact size, so in onLayout it covers the same box as
        // the text.
        binding.vBg.measure(MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(textWidth + 2 * inset, textHeight + 2 * inset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (binding == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int inset = handleSize() / 2;
        // Text and border share one box offset by inset on both axes; the copy, remove and resize
        // handles are centred on its top left, top right and bottom right corners.
        int textRight = inset + binding.contentTv.getMeasuredWidth();
        int textBottom = inset + binding.contentTv.getMeasuredHeight();
        binding.vBg.layout(inset, inset, textRight, textBottom);
        binding.contentTv.layout(inset, inset, textRight, textBottom);
        layoutCentered(binding.addIv, inset, inset);
        layoutCentered(binding.removeIv, textRight, inset);
        layoutCentered(binding.moveIv, textRight, textBottom);
    }

    private static void layoutCentered(View child, int centerX, int centerY) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        // Right and bottom are left plus w and top plus h, so an odd size keeps its full extent: w
        // 47 centred at 24 spans 1 to 48.
        child.layout(centerX - w / 2, centerY - h / 2, centerX - w / 2 + w, centerY - h / 2 + h);
    }
}
