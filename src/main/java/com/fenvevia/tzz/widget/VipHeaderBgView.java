/*
 * Paints a header background: a vertical gradient fills the top quarter of the view, closed below
 * by a half-ellipse that bulges down by the corner radius. The radius and both colors come from
 * styled attributes, with resource defaults.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;

public class VipHeaderBgView extends View {

    private final Paint paint;
    // 定义两个颜色值
    private final int startColor;
    private final int endColor;

    private final float cornerRadius;

    public VipHeaderBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VipHeaderBgView);
        // Attributes are read by raw index into the styleable array: 1 for the radius, 2 for the
        // start color and 0 for the end color.
        cornerRadius = ta.getDimension(1, getResources().getDimension(R.dimen.dp12)); // 默认半径
        startColor = ta.getColor(2, getResources().getColor(R.color.black));
        endColor = ta.getColor(0, getResources().getColor(R.color.a_key_login_top_color));
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float width = getWidth();
        // Example: in a 400 px tall view with a 12 px radius, the rectangle fills 0–100 and the
        // arc's box spans 88–112. The gradient runs over 0–112, so the arc's lower edge reaches
        // the end color.
        float heightV2 = height / 4;
        RectF rectTop = new RectF(0, 0, width, heightV2);
        RectF rectBottom = new RectF(0, heightV2 - cornerRadius, width, heightV2 + cornerRadius);
        LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                heightV2 + cornerRadius, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawRect(rectTop, paint);
        // The 0–180 degree sweep is the lower half of the oval, and with FILL and useCenter false
        // it is filled up to its chord along the quarter line.
        canvas.drawArc(rectBottom, 0, 180, false, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
