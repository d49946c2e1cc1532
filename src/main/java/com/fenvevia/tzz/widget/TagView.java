/*
 * Creates one TextView per LabelInfo tag, styled from a Builder's background, text size, padding
 * and margins. Padding and margins are applied equally on opposite sides. The views are not added
 * to any parent here.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvevia.tzz.bean.LabelInfo;

import java.util.List;

public class TagView {
    private TextView labelView;

    public TagView(Context context, Builder builder, boolean onlyLabel) {
        List<LabelInfo> tags = Builder.getTags(builder);
        // Tags must be set on the builder: a null list makes the for-each throw
        // NullPointerException, and an empty list creates no view.
        for (LabelInfo tag : tags) {
            // Each pass replaces labelView, so after the loop the field holds only the view for
            // the last tag.
            labelView = new TextView(context);
            labelView.setBackground(Builder.getBackground(builder));
            labelView.setTextSize(Builder.getTextSize(builder));
            labelView.setText(tag.getTagName());
            labelView.setPadding(Builder.getPaddingHorizontal(builder), Builder.getPaddingVertical(builder),
                    Builder.getPaddingHorizontal(builder), Builder.getPaddingVertical(builder));
            // Margin params let a parent that reads MarginLayoutParams apply the builder's
            // margins, and the size wraps the text.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = Builder.getMarginHorizontal(builder);
            layoutParams.rightMargin = Builder.getMarginHorizontal(builder);
            layoutParams.topMargin = Builder.getMarginVertical(builder);
            layoutParams.bottomMargin = Builder.getMarginVertical(builder);
            labelView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only tags and horizontal padding have setters. The other fields keep their defaults, so the
     * background is null and the text size, vertical padding and margins are 0.
     */
    public static class Builder {
        private List<LabelInfo> tags;
        private Drawable background;
        private float textSize;
        private int paddingHorizontal;
        private int paddingVertical;
        private int marginHorizontal;
        private int marginVertical;
        private TextView textView;

        /**
         * Returns the raw List type, which the constructor assigns to List<LabelInfo> without a
         * check.
         */
        public static List getTags(Builder builder) {
            return builder.tags;
        }

        public static Drawable getBackground(Builder builder) {
            return builder.background;
        }

        public static float getTextSize(Builder builder) {
            return builder.textSize;
        }

        public static int getPaddingHorizontal(Builder builder) {
            return builder.paddingHorizontal;
        }

        public static int getPaddingVertical(Builder builder) {
            return builder.paddingVertical;
        }

        public static int getMarginHorizontal(Builder builder) {
            return builder.marginHorizontal;
        }

        public static int getMarginVertical(Builder builder) {
            return builder.marginVertical;
        }

        public Builder setTags(List<LabelInfo> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setPaddingHorizontal(int paddingHorizontal) {
            this.paddingHorizontal = paddingHorizontal;
            return this;
        }

    }
}
