/*
 * EditText that treats each '#' followed by characters other than whitespace and '#' as a topic.
 * After every edit a watcher re-scans the whole text into topics, keeping each match's trimmed
 * text and its start and end offsets, then recolors topic occurrences with the theme color. Cursor
 * moves are checked against those topics to notify the listener, with a 300 ms debounce when the
 * cursor enters one. setReplaceTopic relies on the offsets stored by the last scan.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.SeparatedText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {
  /**
   * Rebuilt on each text change; list order follows the order of matches in the text, and that
   * order gives the index passed to listeners.
   */
  private List<SeparatedText> topics=new ArrayList<>();
  private OnTopicEnterListener listener;
  /**
   * Matches '#', one or more characters that are neither whitespace nor '#', then any trailing
   * whitespace; in "a #cat #dog" the matches are "#cat " and "#dog".
   */
  private final String topicPattern="\\#[^\\s#]+\\s*";
  /**
   * Length before the latest edit, compared with the new length to detect deletions.
   */
  private int lastLength;

  /**
   * Posts to the looper of the thread that builds the view; only used to debounce topic clicks.
   */
  private Handler handler = new Handler();



  private void initTextWatcher(){
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        Editable text = getText();
        int curLength = s.toString().length();
        Pattern regex = Pattern.compile(topicPattern);
        Matcher matcher = regex.matcher(text);
        topics.clear();
        while (matcher.find()) {
          SeparatedText separatedText = new SeparatedText();
          separatedText.setText(text.toString().substring(matcher.start(), matcher.end()).trim());
          // minLength and maxLength hold the match's start and exclusive end, and the end includes
          // any trailing whitespace.
          separatedText.minLength = matcher.start();
          separatedText.maxLength = matcher.end();
          topics.add(separatedText);
        }
        // A shorter text than last time means characters were removed.
        if (curLength < lastLength) {//删除
          int start = getSelectionStart();
          int end = getSelectionEnd();
          if (getText().length() > 0 && getText().toString().contains("#") && start > 0 && start <= getText().length()) {
            // The character just left of the cursor; start > 0 above keeps start - 1 in range.
            String charBeforeStart = String.valueOf(getText().toString().charAt(start - 1));
            if (charBeforeStart.equals("#")) {
              text.setSpan(new ForegroundColorSpan(Color.BLACK), start - 1, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   text.setSpan(new ClickableSpan(){
                @Override
                public void onClick(@NonNull View widget) {

                }
              }, start - 1, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
          }
        }
        // Stored before highlighting so the next edit compares against this length.
        lastLength = curLength;
        highlightTopics(text.toString());


      }
    });
  }



  private void highlightTopics(String content) {
    Editable editableText = getText();
    // Every foreground color is removed first so text that is no longer a topic loses its color.
    for (ForegroundColorSpan span : editableText.getSpans(0, editableText.length(), ForegroundColorSpan.class)) {
      editableText.removeSpan(span);
    }
    int selectedStartIndex = editableText.length();
    if (topics != null && topics.size() > 0) {
      // start carries over between topics; after a search ends with -1, indexOf treats the
      // negative start as 0, so the next topic is searched from the beginning.
      int start = 0;
      for (int j = 0; j < topics.size(); j++) {
        String text = topics.get(j).getText();
        while (start <= selectedStartIndex) {
          // Plain text search, so every occurrence of the topic text is colored, not only the
          // regex match.
          start = content.indexOf(text, start);
          if (start == -1) {
            break;
          }
          editableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          start += text.length();
        }
      }
    }
  }


  /**
   * Joins topic texts with no separator, e.g. "#cat" and "#dog" give "#cat#dog".
   */
  public String getTags() {
    List<String> topic=new ArrayList<>();
    for (SeparatedText separatedText : this.topics) {
      topic.add(separatedText.getText());
    }
      return String.join("",topic);

  }
  @Override
  public void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    // With no topics, any cursor move reports leaving a topic.
    if (topics == null || topics.size() == 0) {
      if (listener != null) {
        listener.onCursorLeftTopic();
      }
      return;
    }
    int start = 0;
    for (int i = 0; i < topics.size(); i++) {
      String text = topics.get(i).getText();
      int len = getText().toString().length();
      while (true) {
        start = getText().toString().indexOf(text, start);
        int end = start + text.length();
        if (start == -1) {
          break;
        }
        // An occurrence followed by a character other than whitespace or '#' is part of a longer
        // word, so it is skipped.
        if (end < len && !Character.isWhitespace(getText().charAt(end)) && getText().charAt(end) != '#') {
          start = end;
          continue;
        }
        // The cursor counts as inside when it is past the '#' and at most at the end; for "#cat"
        // at 0..4, selStart 1 through 4 match but 0 does not.
        if (selStart > start && selStart <= end) {
          if (listener != null) {
            final String topicName=text.replace("#","");
            // 在点击事件中执行逻辑，但使用handler来防止频繁触发
            handler.removeCallbacksAndMessages(null); // 移除前一次的所有回调
            // Index of the topic in topics, the same index setReplaceTopic expects.
            final int index = i;
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                listener.onTopicClicked(topicName,index);
              }
            }, 300); // 300毫秒防抖动延迟时间
          }
          break;
        } else {
          if (listener != null) {
            // Fires for each non-matching occurrence, so one selection change can call it several
            // times.
            listener.onCursorLeftTopic();
          }
        }
          start = end;
      }
    }
  }
  public void setOnTopicEnterListener(OnTopicEnterListener listener) {
    this.listener = listener;
  }

  public interface OnTopicEnterListener {
    void onCursorLeftTopic();
    void onTopicClicked(String topic,int index);
  }

  /**
   * position must be a valid index into topics from the last scan; the stored range, trailing
   * whitespace included, is replaced by str plus one space.
   */
  public void setReplaceTopic(String str, int position) {
    if (getText().toString().isEmpty()) {
      return;
    }
    Editable text = getText();

    SeparatedText separatedText = topics.get(position);
    String topic = separatedText.getText();
    int start = separatedText.minLength;
    int end = separatedText.maxLength;
    int selectedStartIndex = getSelectionStart();
    Log.d("fasdgasf", "setReplaceTopic: 替换其中的一个话题:" +str);
    if (selectedStartIndex >= 0 && start >= 0 && end > start) {
      // The replacement triggers the watcher, which re-scans topics and recolors them.
      text.replace(start, end, str + " ");
      setSelection(getSelectionStart());
    }
  }

  public CustomEditText(@NonNull Context context) {
    super(context);
    // Each constructor installs the watcher, so topics are tracked from the first text set.
    initTextWatcher();
  }

  public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initTextWatcher();
  }

  public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTextWatcher();
  }
}
