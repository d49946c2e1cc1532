/*
 * Text view that types out its initial text one character at a time. Each constructor saves the
 * current text, clears the view, and starts a background thread. Every mDuration milliseconds that
 * thread posts a message, and the handler appends the next saved character on the thread that
 * created the view. Appending stops once mIndex reaches the saved text's length.
 */
package com.fenvevia.tzz.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SinglyTextView extends AppCompatTextView {
    /**
     * 每个字出现的时间
     */
    private long mDuration = 200;

    private String mOriginalStr;
    /**
     * Advanced only in the handler; the worker thread only reads it to decide when to stop
     * sending.
     */
    private int mIndex = 0;
    private final int SHOW_NEXT_CHAR = 1;

    public SinglyTextView(Context context) {
        super(context);
        init();
        start();
    }

    /**
     * Only affects sleeps after the change; the thread is already running from construction, so at
     * least the first interval is the 200 ms default.
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public SinglyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        start();
    }

    public SinglyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        start();
    }

    // 获取文字、清空文字
    private void init() {
        mOriginalStr = getText().toString();
        setText("");

        // The no-argument Handler binds to the constructing thread's Looper, so setText runs on
        // that thread, which is the UI thread when the view is inflated.
        mHandler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                // 处理消息，输出下一个字符
                if (msg.what == SHOW_NEXT_CHAR) {
                    // The worker may send several messages before the handler advances mIndex, so
                    // this guard drops the extras. With "ab", a third message arriving after
                    // mIndex reaches 2 appends nothing.
                    if (mIndex < mOriginalStr.length()) {
                        setText(getText().toString() + mOriginalStr.charAt(mIndex));
                        mIndex++;
                    }
                }
            }
        };
    }

    private void start() {
        new Thread() {
            public void run() {
                // Empty text ends the loop at once; otherwise the thread keeps sleeping and
                // sending until the handler has appended every character.
                while (mIndex < mOriginalStr.length()) {
                    try {
                        Thread.sleep(mDuration);
                        mHandler.sendEmptyMessage(SHOW_NEXT_CHAR);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Declared without an initializer, so the Handler assigned in init() during construction is
     * not overwritten afterwards.
     */
    private Handler mHandler;
}
