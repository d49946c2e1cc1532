/*
 * Callback contract for reporting edits to text properties, namely content, font, size, weight,
 * opacity, color and alpha, style, rotation, skew, scale, spacing, line height, shadow and stroke,
 * with one method per property that receives the new value.
 */
package com.fenvevia.tzz.ui.photoshop;

public interface ChangedTxtListener {
    void onTextChanged(String newText);

    void onFontChanged(String fontPath);

    void onSizeChanged(float sizeFactor);

    void onBoldChanged(boolean isBold);

    void onOpacityChanged(float opacity);

    void onColorChanged(int color);
    void onAlphaChanged(int alpha);

    void onStyleChanged(boolean isItalic, boolean isUnderline);

    void onRotationChanged(float angle);
    void onSkewChanged(float angle);
    void onScaleChanged(float scale);

    void onSpacingChanged(int spacing);
    void onLetterSpacingChanged(float letterSpacing);
    void onLineHeightChanged(int lineHeight);

    void onShadowChanged(int radius);
    void onStrokeChanged(int width);

}
