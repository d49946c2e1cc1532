/*
 * Wraps a PopupWindow whose layout, size and animation come from a Builder, and dims the host
 * window while the popup shows. showAtLocation sets the window alpha to 0.5 through
 * setWindowAlpha, and the dismiss listener sets it back to 1 however the popup closes. Builder
 * fields left unset stay 0 and are passed through unchanged.
 */
package com.fenvevia.tzz.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDialog {

    private final PopupWindow popupWindow;
    private final View contentView;
    private final Window window;

    public PopupDialog(Window window, Context context, Builder builder) {
        this.window = window;
        contentView = LayoutInflater.from(context).inflate(Builder.getLayoutRes(builder), null);
        popupWindow = new PopupWindow(contentView, Builder.getWidth(builder), Builder.getHeight(builder));
        // Outside touches dismiss the popup, and setting it focusable lets it take key events such
        // as back and give focus to its text fields.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(Builder.getAnimationStyle(builder));
        // The keyboard may open for fields inside the popup, and SOFT_INPUT_ADJUST_NOTHING keeps
        // the popup from being resized or moved when it does.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        );
        // Restoring alpha in this listener, not in dismiss(), also covers closes by outside touch
        // or the back key.
        popupWindow.setOnDismissListener(() -> applyAlpha(PopupDialog.this, 1f));


    }

    public static void applyAlpha(PopupDialog popupDialog, float alpha) {
        popupDialog.setWindowAlpha(alpha);
    }

    /**
     * Alpha applies to the whole host window, so 0.5 renders the activity behind the popup half
     * transparent. The dim-behind flag is set on every call, including the restore to 1.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }


    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public View findView(int id) {
        if (popupWindow != null) {
            // The id must exist in the inflated layout; otherwise null comes back and
            // setItemClickListener throws on it.
            return contentView.findViewById(id);
        }
        return null;
    }

    public void setItemClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }

    /**
     * This path never changes the window alpha, so the dismiss listener's write of 1 just leaves
     * the window opaque.
     */
    public PopupDialog showDropDown(View anchorView, int xOff, int yOff, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchorView, xOff, yOff, gravity);
        }
        return this;
    }

    public PopupDialog showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            setWindowAlpha(0.5f);
        }
        return this;
    }

    public static class Builder {
        private final Context context;
        private final Window window;

        private int layoutRes;
        private int width;
        private int height;
        private int animationStyle;

        public Builder(Window window, Context context) {
            this.context = context;
            this.window = window;
        }

        /**
         * These static getters let the PopupDialog constructor read the builder's private fields.
         */
        public static int getLayoutRes(Builder builder) {
            return builder.layoutRes;
        }

        public static int getWidth(Builder builder) {
            return builder.width;
        }

        public static int getHeight(Builder builder) {
            return builder.height;
        }

        public static int getAnimationStyle(Builder builder) {
            return builder.animationStyle;
        }

        public PopupDialog create() {
            return new PopupDialog(window, context, this);
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }


}
