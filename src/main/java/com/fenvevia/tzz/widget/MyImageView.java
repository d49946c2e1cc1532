/*
 * Lets the user pan the image with one finger and pinch-zoom it with two, by building a transform
 * matrix from touch events. On the first finger down, and when a second finger starts a zoom, the
 * current image matrix is copied into savedMatrix. On each move, matrix is rebuilt from that copy
 * plus the offset or scale since then, so moves never add up. mode records which gesture is
 * active.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {
    private PointF startPoint = new PointF();
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /** 两个触点的距离 */
    private float oldDist = 0;
    /** 中点 */
    private PointF midPoint;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /** 两点的距离 */
    private static float spacing(MotionEvent event) {
        // Reads pointer indices 0 and 1, so it is only used while two fingers are down. Fingers at
        // (0,0) and (30,40) give 50.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两点的中点
     */
    private static PointF calculateMidPoint(MotionEvent event) {
        // Fingers at (0,0) and (30,40) give (15,20), the pivot for scaling.
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    private int mode = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                savedMatrix.set(getImageMatrix());
                startPoint.set(event.getX(),event.getY());
                break;
            // 按下第二指 根据两点的中点重新绘制imageView矩阵
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // If the fingers are 10 px apart or less, no zoom starts and the drag goes on.
                // This avoids dividing by a near-zero distance later.
                if (oldDist > 10f) {
                    mode = MODE_ZOOM;
                    midPoint = calculateMidPoint(event);
                    savedMatrix.set(getImageMatrix());
                }
                break;
                // 第二指放开
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger of a pinch stops all changes, and dragging does not resume
                // until the next first-finger down.
                mode = 0;
                break;
                // 手指放开
            case MotionEvent.ACTION_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动状态
                if (mode == MODE_DRAG) {
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    // Restarting from the copy makes dx and dy the total travel since the down,
                    // not since the last move.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(dx, dy);
                }
                else if (mode == MODE_ZOOM){
                    float newDist = spacing(event);
                    if (newDist>10f){
                        // A spread of 100 px at the second finger's down that grows to 150 px
                        // gives 1.5.
                        float scale = newDist / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale,scale,midPoint.x,midPoint.y);
                    }
                }
                break;
        }
        // Applied on every event, including down and up, and the event is always consumed.
        setImageMatrix(matrix);
        return true;
    }
}
