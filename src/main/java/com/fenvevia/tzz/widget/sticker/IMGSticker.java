/*
 * Joins the sticker-behaviour and view-transform contracts into one sticker type.
 */
package com.fenvevia.tzz.widget.sticker;

public interface IMGSticker extends IMGStickerPortrait, IMGViewPortrait {

}
