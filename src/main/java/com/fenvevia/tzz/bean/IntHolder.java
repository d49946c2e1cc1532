/*
 * Mutable box for a single int, reading zero until set.
 */
package com.fenvevia.tzz.bean;

public class IntHolder {
    public int value;


    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
