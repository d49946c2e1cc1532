/*
 * TextView that finds '#' topics with the same pattern as the editor, colors each with the theme
 * color and makes it clickable. The scan runs in a TextWatcher after each text change and puts its
 * spans on getEditableText. A tap on a topic reports its name without '#' to the ClickLabel
 * listener.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.SeparatedText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomTxt extends androidx.appcompat.widget.AppCompatTextView {
  private List<SeparatedText> topics=new ArrayList<>();
  private final String topicPattern="\\#[^\\s#]+\\s*";
    /**
     * Must be set before a topic is tapped; the click span calls it without a null check.
     */
    public ClickLabel clickLabel;

  public CustomTxt(@NonNull Context context) {
    super(context);
    init();

  }
  private void init(){
    // LinkMovementMethod is what routes taps to the ClickableSpans added below.
    setMovementMethod(LinkMovementMethod.getInstance());
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        Pattern pattern=Pattern.compile(topicPattern);
        Matcher matcher=pattern.matcher(getText());
        Editable editableText = getEditableText();
        topics.clear();
        while (matcher.find()){
            SeparatedText separatedText = new SeparatedText();
            separatedText.setText(getText().toString().substring(matcher.start(),matcher.end()).trim());
            // minLength and maxLength hold the match's start and exclusive end offsets.
            separatedText.minLength = matcher.start();
            separatedText.maxLength = matcher.end();
            topics.add(separatedText);
        }
        if(topics!=null&&topics.size()>0){
          int start=0;
          for (int i = 0; i < topics.size(); i++) {
            String topic=topics.get(i).getText();
            // Runs once per topic: start comes from the stored match offset and the loop breaks
            // after adding spans, so each match gets exactly one color span and one click span.
            while(start<=editableText.length()){
             start=topics.get(i).minLength;
             if(start==-1){
               break;
             }
             editableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)),start,start+topic.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              editableText.setSpan(new ClickableSpan(){
                @Override
                public void onClick(@NonNull View widget) {
                    // Every '#' is removed, so "#cat" is reported as "cat".
                    clickLabel.onLabelClick(topic.replace("#",""));

                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                  // Topics differ from plain text only by color.
                  ds.setUnderlineText(false); // 去掉下划线
                }
              },start,start+topic.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             break;
            }
          }
        }
      }
    });
  }

  /**
   * Concatenates topic texts with no separator, the same way the editor does.
   */
  public String getTags() {
    List<String> topic=new ArrayList<>();
    for (SeparatedText separatedText : this.topics) {
      topic.add(separatedText.getText());
    }
    return String.join("", topic);
  }

  public void setClickLabelListener(ClickLabel listener){
      this.clickLabel=listener;
  }

  public interface ClickLabel{
      void onLabelClick(String labelName);
  }

  public CustomTxt(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomTxt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }


}
