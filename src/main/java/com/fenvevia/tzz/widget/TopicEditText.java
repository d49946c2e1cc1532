/*
 * Provides an edit text for topics. Whenever its content starts with '#', the whole content is
 * restyled bold italic. A leading '#' is deleted when the selection covers exactly that character.
 * Each constructor registers the same watcher, which does both jobs.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TopicEditText extends AppCompatEditText {
    public TopicEditText(Context context) {
        super(context);
        initWatcher();
    }

    private void initWatcher() {
        addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length() > 0 && s.charAt(0) == '#'){
                // The span covers all of the text, such as all four characters of "#abc", not just
                // the tag character.
                SpannableString spannableString = new SpannableString(s);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
                spannableString.setSpan(styleSpan,0,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The watcher detaches itself around setText, so setting the styled text does not
                // call it again and loop.
                TopicEditText.this.removeTextChangedListener(this);
                TopicEditText.this.setText(spannableString);
                TopicEditText.this.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stops here on empty text, before charAt(0) is reached.
            if(s.length() == 0)return;
            if(s.charAt(0) == '#'){
                int start = Selection.getSelectionStart(s);
                int end = Selection.getSelectionEnd(s);
                // Only a selection of exactly the first character, the '#' alone, triggers the
                // delete. A bare cursor at 0 does not.
                if(start == 0 && end == 1){
                    s.delete(0,1);
                }
            }


        }
    };

    public TopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWatcher();
    }

    public TopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWatcher();
    }
}
