/*
 * Provides a vertical text view that acts as an editable sticker. When it has focus it outlines
 * its bounds, and touches on its frame become rotate, scale, drag and tap callbacks on a
 * TextChangeListener. A first-finger down records the start size, rotation and angle, and
 * classifies the touch point with hitTestRegion. The stored region then decides what each move
 * does: the top-right corner reports a rotation and the bottom-right corner reports a scale. Every
 * event except a move in REGION_NONE also goes to a GestureDetectorCompat that reports drags and
 * single taps.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.utils.UIUtils;

public class MyTextView extends VerticalTv {
    private static final String TAG = "MY_TEXT_VIEW";



    /**
     * 自定义扩张变换的回调接口
     */
    public interface TextChangeListener{
        void onSingleTap(MyTextView mtv);
        /**
         * dx and dy are the total movement since the gesture's first down, not a per-step change.
         */
        void onTextDrag(MyTextView mtv,float dx,float dy);
        /**
         * Receives an absolute rotation in degrees, the starting rotation plus the angle swept.
         */
        void onRotate(float rotation);
        /**
         * Receives a width ratio against the width at touch down, such as 1.25.
         */
        void onScale(float scaleSize);
    }

    /**
     * The rotate, scale, drag and tap paths call this without a null check, so it must be set
     * through setmListener before those touches arrive.
     */
    public TextChangeListener mListener;

    private float downX; // 表示点击的横坐标
    private float downY; // 表示点击的纵坐标
    private int startWidth; // 缩放开始时的宽度
    private int startHeight;// 缩放开始时的高度
    private float startAngle;// 开始的角度
    private float startRotation;// 缩放开始时的角度
    /**
     * Mirrors the view's focus. It turns on the outline in onDraw and enables the top-right,
     * bottom-right and left-edge regions in hitTestRegion.
     */
    private boolean focused = false;
    /**
     * Half the size of each square touch area around a corner or edge. Field initializers run
     * after the super constructor, so getContext is already available here.
     */
    private final int handleRadius = UIUtils.dip2px(getContext(), 10);
    private final int padding = UIUtils.dip2px(getContext(), 4);
    private final int REGION_NONE = 0;
    private final int REGION_INSIDE = 1;
    private final int REGION_LEFT = 2;
    private final int REGION_RIGHT = 3;
    private final int REGION_TOP = 4;
    private final int REGION_BOTTOM = 5;
    private final int REGION_TOP_LEFT = 6;
    private final int REGION_TOP_RIGHT = 7;
    private final int REGION_BOTTOM_LEFT = 8;
    private final int REGION_BOTTOM_RIGHT = 9;
    private final int REGION_TRANSLATE = 10;
    private final int REGION_OTHER = 11;




    public void initLocation(float x,float y){
        setX(x);
        setY(y);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (focused){
            // Uses the constructor's stroke paint (theme color, 2 dp wide) over the whole view.
            canvas.drawRect(0,0,getWidth(),getHeight(),paint);
        }

    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Log.i(TAG, "onFocusChanged: 焦点发生了变化"+focused);
        this.focused = focused;
        // Redraws so the outline appears or disappears as focus changes.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action&MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startWidth = getWidth();
                startHeight = getHeight();
                startRotation = getRotation();
                // Angle between the touch point and the pivot, the baseline that later move angles
                // are measured against.
                startAngle = angleOf(downX, downY, getPivotX(), getPivotY());
                // The region is fixed for the whole gesture, and moves never classify the touch
                // again.
                region = hitTestRegion(downX, downY);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Whole pixels of horizontal travel since the down, used by the scale branch.
                int dx = (int) (event.getX() - downX);

                if (region == REGION_NONE){
                    // 不交给gestureDetector，直接消费事件
                    Log.i(TAG, "onTouchEvent: 无拖曳动作");
                    // Returning here skips the gesture detector, so a move that started in no
                    // region produces no drag callback.
                    return true;
                }
                else if (region == REGION_INSIDE){
                    Log.i(TAG, "onTouchEvent:拖动整个矩形边界框 ");
                }
                else if (region == REGION_LEFT){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的左边缘");
                }
                else if (region == REGION_RIGHT){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的右边缘"+dx);
                }
                else if (region == REGION_TOP){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的上边缘");
                }
                else if (region == REGION_TOP_LEFT){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的左上角");
                }
                else if (region == REGION_TOP_RIGHT){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的右上角");

                    // Swapping the ends relative to the down-time call leaves the angle unchanged,
                    // since both differences flip sign. A start of 45 and a current 30 give -15,
                    // which is added to the starting rotation.
                    float angle = angleOf(getPivotX(), getPivotY(), event.getX(), event.getY()) - startAngle;
                    mListener.onRotate(startRotation + angle);
                }
                else if (region == REGION_BOTTOM_LEFT){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的左下角");
                }
                else if (region == REGION_BOTTOM_RIGHT){
                    Log.i(TAG, "onTouchEvent: 拖动矩形边界的右下角");
                    // 调节比例
                    float scale = (startWidth + dx) / (float) startWidth;
                    mListener.onScale(scale);

                }
                else if (region == REGION_TRANSLATE){
                    if (mListener != null){
                        Log.i(TAG, "onTouchEvent:平移图像 ");
                    }
                }
        }
        // 事件交给gestureDetector处理
        gestureDetector.onTouchEvent(event);
        return true;
    }


    public void setmListener(TextChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Set by hitTestRegion on each first-finger down.
     */
    private int region = REGION_NONE;

    private float distanceOf(float fromX, float fromY, float toX, float toY) {
        float dx = toX - fromX;
        float dy = toY - fromY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private int angleOf(float fromX, float fromY, float toX, float toY) {
        // Takes the arctangent of the slope in degrees, so the result lies between -90 and 90 and
        // cannot tell opposite directions apart. (0,0) to (10,10) gives 45. A vertical line
        // divides by zero, giving infinity and then 90 or -90. Equal points give NaN, which the
        // int cast turns into 0.
        double diff = Math.atan((toY - fromY) / (toX - fromX)) / Math.PI * 180;
        return (int) diff;
    }

    public Paint paint,paint1,paint2,paint3;
    public MyTextView( @NonNull Context context) {
        this(context, null);
    }

    public MyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setIncludeFontPadding(false);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.theme_color));
        paint.setStrokeMiter(4);
        paint.setStrokeWidth(UIUtils.dip2px(context,2f));
        paint.setStyle(Paint.Style.STROKE);


        paint1 = new Paint();
        paint1.setColor(getResources().getColor(R.color.theme_color));
        paint1.setStyle(Paint.Style.FILL);

        paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.FILL);

        paint3 = new Paint();
        paint3.setColor(Color.WHITE);
        paint3.setStyle(Paint.Style.FILL);

        // The detector's callbacks come from GestureListener, which calls mListener.
        gestureDetector = new GestureDetectorCompat(context,new GestureListener());
    }


    private GestureDetectorCompat gestureDetector;


    private Bitmap toBitmap(Drawable drawable){
        int width = drawable.getIntrinsicWidth();
        int height= drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
    // 碰撞测试
    private int hitTestRegion(float x, float y) {

        // Handles are centered on a frame inset 5 dp from each side. At 1 px per dp and a width of
        // 100, left is 5 and right is 95.
        int left = UIUtils.dip2px(getContext(),5);
        int top = UIUtils.dip2px(getContext(),5);
        int right = getWidth() - left;
        int bottom = getHeight() - top;



        // 判断在不在左上角
        if (Math.abs(x - left) <= handleRadius && Math.abs(y - top) <= handleRadius)
            return REGION_TOP_LEFT;
        // 判断在不在右上角
        if (Math.abs(x - right) <= handleRadius && Math.abs(y - top) <= handleRadius && focused)
            return REGION_TOP_RIGHT;

        // 判断在不在左下角
        if (Math.abs(x - left) <= handleRadius && Math.abs(y - bottom) <= handleRadius)
            return REGION_BOTTOM_LEFT;
        // 判断在不在右下角
        if (Math.abs(x - right) <= handleRadius && Math.abs(y - bottom) <= handleRadius && focused){
            return REGION_BOTTOM_RIGHT;
        }

        // Corners are tested first, so they win where an edge strip and a corner area overlap.
        // With the sizes above, a touch at (93,7) is the top-right corner when focused. When not
        // focused, it matches no later test and yields REGION_NONE.
        if (Math.abs(x - left) <= handleRadius && y > (top + handleRadius) && y < (bottom - handleRadius) && focused)
            return REGION_LEFT;
        if (Math.abs(x - right) <= handleRadius && y > (top + handleRadius) && y < (bottom - handleRadius))
            return REGION_RIGHT;


        if (Math.abs(y - top) <= handleRadius && x > (left + handleRadius) && x < (right - handleRadius))
            return REGION_TOP;
        // A point lying more than handleRadius past the frame on any side is REGION_TRANSLATE.
        // Anything left over, such as a point exactly on a strip's boundary, is REGION_NONE.
        if (Math.abs(y - bottom) <= handleRadius && x > (left + handleRadius) && x < (right - handleRadius))
            return REGION_BOTTOM;

        // 判断是否在中心
        if (x > (left + handleRadius) && x < (right - handleRadius) && y > (top + handleRadius) && y < (bottom - handleRadius))
            return REGION_INSIDE;


        // 判断是不是在区域外
        if (x + handleRadius < left || x - handleRadius > right || y + handleRadius < top || y - handleRadius > bottom)
            return REGION_TRANSLATE;
        else
            return REGION_NONE;

    }





    // 定义一个手势处理的类
    public class GestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent e) {
            // 在接受触摸事件的时候，系统默认是false的，需要改成true,这样才能转发后面的事情
            return true;
        }

        /**
         * e1 is the gesture's first down, so the offset is a total. A down at (10,10) and a
         * current point at (40,25) report (30,15).
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 在回调接口中传入滑动的距离
            mListener.onTextDrag(MyTextView.this,e2.getX()-e1.getX(),e2.getY()-e1.getY());
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mListener.onSingleTap(MyTextView.this);
            return super.onSingleTapConfirmed(e);
        }
    }
}
