/*
 * The contract for a sticker's behaviour: drawing onto a canvas, reporting its frame, changing
 * visibility, and notifying registered callbacks. Each callback receives the sticker as a value
 * that is both a View and an IMGSticker.
 */
package com.fenvevia.tzz.widget.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public interface IMGStickerPortrait {

    void onSticker(Canvas canvas);

    RectF getFrame();

    boolean show();

    boolean dismiss();

    boolean remove();

    boolean isShowing();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        <V extends View & IMGSticker> void onStickerAdded(V sticker);

        <V extends View & IMGSticker> void onStickerClicked(V sticker);

        <V extends View & IMGSticker> boolean onStickerDeleted(V sticker);
    }
}
