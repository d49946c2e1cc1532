/*
 * Draws text as vertical columns read from right to left. onMeasure walks the code points and
 * starts a new column whenever the next one would pass the available height. It stores each
 * column's width in lineWidths, the index of each column's last code point in lineEnds, and the
 * column count in lineCount, and onDraw replays the same walk with these arrays. CJK, Hangul, kana
 * and full-width characters stand upright, and all others are rotated 90 degrees.
 */
package com.fenvevia.tzz.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTv extends AppCompatTextView {


    private boolean verticalMode = true;
    private int lineCount;
    private int[] lineEnds;
    private float[] lineWidths;

    public VerticalTv(Context context) {
        super(context);
        init();
    }

    public VerticalTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public VerticalTv(Context context, AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        init();

    }

    private void init() {

    }


    public boolean isVerticalMode() {
        return verticalMode;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Column data depends on the text, so a new measure pass must run before drawing.
        requestLayout();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onDraw(Canvas canvas) {
        if (!verticalMode) {
            super.onDraw(canvas);
            return;
        }
        // lineCount is 0 for empty text or before the first vertical measure, so nothing is drawn.
        if (lineCount == 0) {
            return;
        }
        TextPaint textPaint = getPaint();
        // Color and drawable state are copied onto the shared paint so that state-dependent text
        // colors apply.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        int lineHeight = fontMetricsInt.bottom - fontMetricsInt.top;

        char[] chars = getText().toString().toCharArray();

        canvas.save();
        // Drawing starts at the right padding edge minus the first column's width, so the first
        // column sits flush right.
        float textCenterX = getWidth() - getPaddingRight() - lineWidths[0];
        float textCurY = getPaddingTop();
        int currentLineId = 0;
        for (int i = 0; i < chars.length; ) {
            int codePoint = Character.codePointAt(chars, i);
            int charCount = Character.charCount(codePoint);

            boolean isNormalChar = !isCjkCodePoint(codePoint);
            int save = canvas.save();
            float baseline;
            if (isNormalChar) {
                // Rotating about the current point turns the glyph clockwise, so its text runs
                // downward.
                canvas.rotate(90, textCenterX, textCurY);
                //竖直居中显示
                baseline = textCurY - (lineWidths[currentLineId] - lineHeight) / 2.0f - fontMetricsInt.descent;
            } else {
                // ascent is negative, so subtracting it puts the baseline that far below the
                // current top and keeps the upright glyph inside its cell.
                baseline = textCurY - fontMetricsInt.ascent;
            }
            int start = i;
            canvas.drawText(chars, start, charCount, textCenterX, baseline, textPaint);
            canvas.restoreToCount(save);
            i = start + charCount;
            if (i < chars.length) {
                // start + 1 > lineEnds[currentLineId] means this code point was the column's last,
                // so the next one begins one column to the left at the top padding. The vertical
                // cursor is not advanced then, because the new column resets it.
                if (start + 1 > lineEnds[currentLineId] && currentLineId + 1 < lineWidths.length) {
                    currentLineId++;
                    // The step left uses the next column's width, scaled by the spacing
                    // multiplier, plus the extra spacing.
                    float lineSpace = lineWidths[currentLineId] * getLineSpacingMultiplier() + getLineSpacingExtra();
                    textCenterX -= lineSpace;
                    textCurY = getPaddingTop();
                    continue;
                }
                if (isNormalChar) {
                    // Rotated glyphs take their advance width as vertical space and upright ones
                    // take one font height, matching the heights used in onMeasure.
                    float charHeight = textPaint.measureText(chars, start, charCount);
                    textCurY += charHeight;
                } else {
                    textCurY += fontMetricsInt.descent - fontMetricsInt.ascent;
                }
            }
        }
        canvas.restore();
    }

    @SuppressLint("DrawAllocation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!verticalMode) {
            return;
        }
        int mWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int mWidthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int mHeightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        float textWidth = getPaddingLeft() + getPaddingRight();
        float textHeight = getPaddingTop() + getPaddingBottom();
        char[] chars = getText().toString().toCharArray();

        TextPaint textPaint = getPaint();


        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

        // An UNSPECIFIED height means no limit, so every code point stays in one column.
        if (mHeightMode == MeasureSpec.UNSPECIFIED) {
            mHeightSize = Integer.MAX_VALUE;
        }

        float availableHeight = mHeightSize - getPaddingBottom();
        float totalWordsHeight = getPaddingTop();
        float maxWordsHeight = totalWordsHeight;
        lineCount = 0;
        // One column per char is the most the walk can produce, so arrays of chars.length + 1
        // entries cannot overflow.
        lineWidths = new float[chars.length + 1];
        lineEnds = new int[chars.length + 1];
        int currentLineId = 0;
        int wordCount = 1;
        for (int i = 0; i < chars.length; ) {

            int codePoint = Character.codePointAt(chars, i);
            wordCount = Character.charCount(codePoint);

            boolean isNormalChar = !isCjkCodePoint(codePoint);
            float wordHeight;
            float charWidth;
            // Rotated glyphs swap axes: the font height becomes the column width and the advance
            // becomes the height. Upright glyphs use the opposite.
            if (isNormalChar) {
                charWidth = (fontMetricsInt.descent - fontMetricsInt.ascent);
                wordHeight = textPaint.measureText(chars, i, wordCount);
            } else {
                charWidth = textPaint.measureText(chars, i, wordCount);
                wordHeight = (fontMetricsInt.descent - fontMetricsInt.ascent);
            }

            // The i > 0 test keeps the first code point in the first column even when it alone is
            // taller than the available height. Example: with 100 px available, zero padding and
            // 20 px upright glyphs, a column holds five glyphs. Twelve glyphs then give columns
            // over indexes 0–4, 5–9 and 10–11, with lineEnds 4, 9 and 11 and lineCount 3.
            boolean isNewLine = totalWordsHeight + wordHeight > availableHeight && i > 0;
            if (isNewLine) {
                if (maxWordsHeight < totalWordsHeight) {
                    maxWordsHeight = totalWordsHeight;
                }
                // The closed column ends at the start index of the previous code point, and its
                // width is added to the total before moving on.
                lineEnds[currentLineId] = i - Character.charCount(Character.codePointBefore(chars, i));
                textWidth += lineWidths[currentLineId];
                currentLineId++;
                totalWordsHeight = getPaddingTop() + wordHeight;
            } else {
                totalWordsHeight += wordHeight;
                if (maxWordsHeight < totalWordsHeight) {
                    maxWordsHeight = totalWordsHeight;
                }
            }
            if (lineWidths[currentLineId] < charWidth) {
                lineWidths[currentLineId] = charWidth;
            }
            i += wordCount;
            if (i >= chars.length) {
                textWidth += lineWidths[currentLineId];
                textHeight = maxWordsHeight + getPaddingBottom();
            }
        }
        if (chars.length > 0) {
            lineCount = currentLineId + 1;
            // The last column ends at the start of the final code point, whose length the loop
            // left in wordCount.
            lineEnds[currentLineId] = chars.length - wordCount;
        }

        if (lineCount > 1) {
            for (int i = 0; i < lineCount - 1; i++) {
                // Each gap between columns adds the column width times (multiplier − 1), plus
                // extra. A multiplier of 1 with extra 0 adds nothing, and a multiplier of 1.5 with
                // a 20 px column adds 10 px.
                textWidth += lineWidths[i] * (getLineSpacingMultiplier() - 1) + getLineSpacingExtra();
            }
        }
        if (mHeightMode == MeasureSpec.EXACTLY) {
            textHeight = mHeightSize;
        } else if (mHeightMode == MeasureSpec.AT_MOST) {
            textHeight = Math.min(textHeight, mHeightSize);
        }


        if (mWidthMode == MeasureSpec.EXACTLY) {
            textWidth = mWidthSize;
        } else if (mWidthMode == MeasureSpec.AT_MOST) {
            textWidth = Math.min(textWidth, mWidthSize);
        }
        setMeasuredDimension((int) textWidth, (int) textHeight);
    }

    public void setVerticalMode(boolean verticalMode) {
        this.verticalMode = verticalMode;
        requestLayout();
    }

    private static boolean isCjkCodePoint(int codePoint) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(codePoint);
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || unicodeBlock == Character.UnicodeBlock.HANGUL_SYLLABLES
                || unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO
                || unicodeBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
                || unicodeBlock == Character.UnicodeBlock.HIRAGANA
                || unicodeBlock == Character.UnicodeBlock.KATAKANA
                || unicodeBlock == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS;
    }
}
