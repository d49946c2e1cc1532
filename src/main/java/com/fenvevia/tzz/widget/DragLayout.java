/*
 * LinearLayout holding one editable text field that the user can drag around the parent. The
 * constructor builds the default field through setEditTextAttr, which also prepares a drag bar
 * shown only while the field has focus. DragEditText asks the parent not to intercept until a move
 * passes the touch slop, after which DragLayout intercepts and moves itself by changing its
 * translation, held inside the parent's bounds.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvevia.tzz.R;

/**
 * 说明：文字拖拽布局
 */
public class DragLayout extends LinearLayout {

    private final Context context;

    private DragEditText editText;
    private final LayoutInflater inflater;
    /**
     * Raw screen coordinates of the last touch, refreshed on each move so offsets are per-event
     * deltas.
     */
    private int lastRawX, lastRawY;
    private View tabView;
    /**
     * Read from the parent on the first move and cached; zero until then.
     */
    private int parentWidth, parentHeight;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initDefaultEditText();
    }

    /**
     * 默认EditText
     */
    private void initDefaultEditText() {
        final int textSize1 = 20;
        final String defContent = "请输入内容";
        setEditTextAttr(textSize1, defContent);
    }

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 3 gives 30.5 and then 30.
     */
    public int dptopx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN is never intercepted so the child sees the start of the gesture; later events are
        // intercepted unless the child has disallowed it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the previous event, in raw pixels.
                int offx = (int) event.getRawX() - lastRawX;
                int offy = (int) event.getRawY() - lastRawY;
                if (parentWidth == 0) {
                    //父布局宽高
                    ViewGroup v = (ViewGroup) getParent();
                    parentWidth = v.getWidth();
                    parentHeight = v.getHeight();
                }
                //左 右
                boolean isCantMoveHorizontal = getTranslationX() < -getLeft() && offx < 0
                        || getTranslationX() > parentWidth - getRight() && offx > 0;
                // Once translation has carried the left edge past the parent's left, or the right
                // edge past its right, further movement the same way is dropped.
                if (isCantMoveHorizontal) {
                    offx = 0;
                }
                //上 下
                boolean isCantMoveVertical = getTranslationY() < -getTop() && offy < 0
                        || getTranslationY() > parentHeight - getBottom() && offy > 0;
                if (isCantMoveVertical) {
                    offy = 0;
                }

                setTranslationX(getTranslationX() + offx);
                setTranslationY(getTranslationY() + offy);

                // Stored after moving so the next MOVE gives only the new delta.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
        }
        // Consumes every event it receives, so a drag is not passed on.
        return true;
    }

    public void setEditTextAttr(int textSize, String content) {
        // Inflated without a parent; its layout params are set explicitly below.
        tabView = inflater.inflate(R.layout.tab_layout, null);
        double verticalContraction = 0.7535;
        // Height estimate: textSize divided by 0.7535 in dp, converted to px, plus textSize; with
        // textSize 20 at density 3 this is 80 + 20 = 100.
        int defH = dptopx((float) ((textSize + 7e-8) / verticalContraction)) + textSize;
        // 此处为默认EditText的基本设置
        editText = new DragEditText(getContext());
        Paint p = editText.getPaint();
        p.setTextSize(textSize);
        float textWidth = p.measureText(content);
        // The measured width is passed through dptopx and padded by textSize.
        int w = dptopx(textWidth) + textSize;

        //默认位置在中间 1080*1920
        int screenWidth = 1080;
        int screenHeight = 1920;
        setX((screenWidth - w) / 2);
        setY((screenHeight - defH) / 2);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(w, LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(layoutParams);
        // Negative padding of a tenth of textSize, -2 for 20, pulls the text toward the field's
        // edges.
        editText.setPadding(-textSize / 10, -textSize / 10, -textSize / 10, -textSize / 10);
        editText.setText(content);
        editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The int is read as sp here, while the Paint above was sized in raw pixels.
        editText.setTextSize(textSize);
        editText.setTextColor(getContext().getResources().getColor(R.color.white));
        editText.setBackground(null);
        addView(editText);

        //拖拽条
        LinearLayout.LayoutParams layoutParams2 = new LayoutParams(w, 55);
        layoutParams2.topMargin = 5;
        tabView.setLayoutParams(layoutParams2);

        // Final locals so the listeners below keep this field and drag bar.
        final DragEditText editText = this.editText;
        final View tabView = this.tabView;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String changeText = s.toString().trim();
                Paint p1 = editText.getPaint();
                p1.setTextSize(editText.getTextSize());
                float textWidth1 = p1.measureText(changeText);
                int w1 = (int) textWidth1;
                // Only widens: when the trimmed text measures wider than the field, the field and
                // the drag bar both get that width, and shorter text leaves the width unchanged.
                if (w1 > editText.getWidth()) {
                    LayoutParams layoutParams1 = new LayoutParams(w1, LayoutParams.WRAP_CONTENT);
                    editText.setLayoutParams(layoutParams1);
                    LayoutParams layoutParams2 = new LayoutParams(w1, 55);
                    layoutParams2.topMargin = 5;
                    tabView.setLayoutParams(layoutParams2);
                    invalidate();
                }
            }
        });


        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点编辑
                    editText.setBackgroundResource(R.drawable.shape_4_1aff);
                    // The drag bar is added under the field on focus and removed on loss, so it is
                    // visible only while editing.
                    addView(tabView);
                } else {
                    //失去焦点
                    editText.setBackground(null);
                    removeView(tabView);
                }
            }
        });
    }

    public static class DragEditText extends androidx.appcompat.widget.AppCompatEditText {
        private int lastDownX, lastDownY;

        public DragEditText(Context context) {
            super(context);
        }

        public DragEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public DragEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is the reference for the slop test; blocking interception
                    // lets a plain tap reach the field.
                    lastDownX = (int) event.getRawX();
                    lastDownY = (int) event.getRawY();
                    //通知父布局不要拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offx = (int) event.getRawX() - lastDownX;
                    int offy = (int) event.getRawY() - lastDownY;
                    //偏移量大于系统滑动距离等于是滑动
                    boolean isSlop = Math.abs(offx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            || Math.abs(offy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Beyond the slop interception is allowed again, so DragLayout's
                    // onInterceptTouchEvent returns true and the layout drags itself; with a 24 px
                    // slop, a 30 px move starts a drag.
                    getParent().requestDisallowInterceptTouchEvent(!isSlop);
                    break;
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        public void onSelectionChanged(int selStart, int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
            if (selStart==selEnd){
                // A collapsed selection is always moved to the end, so the caret never stays
                // mid-text; a range selection is kept.
                setSelection(getText().length());
            }
        }

    }
}
