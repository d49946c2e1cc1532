/*
 * Shows text in vertical columns. setText splits the given text on a separator into columns, then
 * rewrites it as rows where row i holds the i-th character of every column. The result is
 * converted to full-width characters so that, with the monospace typeface, every cell has the same
 * width. The original string is kept and returned by getText, while the view shows the laid-out
 * form. Changes to the separator or direction apply only at the next setText.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 处理文本的竖排，但是他没有处理自动换行和自动换列
 */

public class VerticalTextView extends AppCompatTextView {

    private String text;
    private String separator;
    private boolean right = false;

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyMonospace(context);
    }

    private String layoutVertical(String text, String separator, boolean isright) {
        // 将文本按照 separator 分割
        String[] split = text.split(separator);
        char[][] columns = new char[split.length][];



        int max = 0;
        for (int i = 0; i < split.length; i++) {
            // 拿到每个字符串列
            String line = split[i];
            int length = line.length();
            if (length > max)
                max = length;
            columns[i] = line.toCharArray();
        }
        StringBuilder sb = new StringBuilder();
         // Writes one row per character of the longest column, padding shorter columns with
         // spaces. Left to right, "ab\ncde" gives "a c", "b d" and "  e". Right to left, the first
         // row is "c a".
         for (int i = 0; i < max; i++){
             if (isright) {
                 for (int j = columns.length - 1; j >= 0; j--) {
                     sb.append(columns[j].length > i ? columns[j][i] : ' ');
                     if (j > 0 && j <= columns.length - 1){
                         sb.append(' ');
                     }
                 }
             }else {
                 for (int j = 0; j < columns.length; j++) {
                     sb.append(columns[j].length > i ? columns[j][i] : ' ');


                     // 下面处理空格
                     if (j < columns.length - 1){
                         sb.append(' ');
                     }
                 }
             }
             sb.append("\n");
        }

        String s = sb.toString();





        // Empty text produces no rows, and toSBC then returns an empty string.
        return toSBC(s);
    }

    private void applyMonospace(Context context) {
        setTypeface(Typeface.MONOSPACE);
    }

    public String getSeparator() {
        return separator;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Also covers the call made during the TextView constructor, before setSeparator can run.
        if (separator == null)
            separator = "\n";
        this.text = text.toString();
        super.setText(layoutVertical(text.toString(), separator, right), type);
    }

    public String toSBC(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char[] c = str.toCharArray();
        for (int i = 0, len = c.length; i < len; i++) {
            // A space becomes the ideographic space U+3000, and printable ASCII shifts by 65248
            // into the full-width forms, so 'A' (65) becomes 'Ａ' (65313). Newlines and other
            // characters are left as they are.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if ('!' <= c[i] && c[i] <= '~') {
                c[i] = (char) (c[i] + 65248);

            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }
}
