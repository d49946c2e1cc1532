/*
 * Mutable box for a single string, null until set.
 */
package com.fenvevia.tzz.bean;

public class StringHolder {
    public String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
