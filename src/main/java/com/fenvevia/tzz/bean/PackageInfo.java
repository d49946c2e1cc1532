package com.fenvevia.tzz.bean;

/**
 * A VIP package row; only the selection is kept.
 */
public class PackageInfo {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
