/*
 * Mutable pair of two strings, first and second, both public fields and null until set.
 */
package com.fenvevia.tzz.bean;

public class StringPair {
    public String first;
    public String second;

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
