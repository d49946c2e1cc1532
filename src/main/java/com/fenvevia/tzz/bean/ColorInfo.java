/*
 * Serializable key/value pair for a color choice, with a selection flag that starts false until
 * setSelected changes it.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class ColorInfo implements Serializable {
    public int key;
    public String val;
    public boolean isSelected = false;

    public int getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
