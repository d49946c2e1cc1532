/*
 * The transform properties a sticker exposes. Most of the names match View methods, so a View
 * subclass inherits them. The scale methods add a single shared scale factor.
 */
package com.fenvevia.tzz.widget.sticker;

public interface IMGViewPortrait {

    float getX();

    float getY();

    float getScaleX();

    float getScaleY();

    float getPivotX();

    float getPivotY();

    float getRotation();

    void setX(float x);

    void setY(float y);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setRotation(float rotation);

    int getWidth();

    int getHeight();

    float getScale();

    void setScale(float scale);

    void addScale(float addScale);
}
