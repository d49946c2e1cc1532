/*
 * A ViewGroup whose three constructors pass their arguments straight to ViewGroup, with an empty
 * layout pass.
 */
package com.fenvevia.tzz.widget.MySticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MyTxtStickerView extends ViewGroup {
    public MyTxtStickerView(Context context) {
        super(context);
    }

    public MyTxtStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTxtStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The body is empty, so this view never calls layout on any child it holds.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
