/*
 * Fresco scale type that fits a child inside the parent rectangle, keeping its aspect ratio, and
 * centres it.
 */
package com.fenvevia.tzz.utils;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class AbstractScaleType implements ScalingUtils.ScaleType {


    @Override
    public Matrix getTransform(Matrix outTransform, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY) {
        // Example: parent 200x100 at origin, child 400x400 gives scaleX 0.5, scaleY 0.25, scale
        // 0.25, a 100x100 child and dx 50, dy 0.
        final float scaleX = parentRect.width() / (float) childWidth;
        final float scaleY = parentRect.height() / (float) childHeight;
        final float scale = Math.min(scaleX, scaleY);

        final float dx = (parentRect.left + (parentRect.width() - childWidth * scale) * 0.5f);
        final float dy = (parentRect.top + (parentRect.height() - childHeight * scale) * 0.5f);

        outTransform.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds the offsets to whole pixels.
        outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        return outTransform;
    }
}
