/*
 * Mutable style settings: an int size, a float radius, selected and enabled flags, and a color.
 */
package com.fenvevia.tzz.bean;

import com.fenvevia.tzz.R;

public class StyleConfig {
    public int size;
    public float radius;
    public boolean selected;
    public boolean enabled;
    // Color resource id
    public int color = R.color.white;

    public int getColor() {
        return this.color;
    }

    public int getSize() {
        return this.size;
    }

    public float getRadius() {
        return this.radius;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
