/*
 * Mutable holder that pairs an int position with a name and an on/off flag. The fields are public,
 * so writes can bypass the setters.
 */
package com.fenvevia.tzz.bean;

public class IndexedRecord {
    public int index;
    public String name;
    public boolean enabled;

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
