/*
 * A hot search term with its count, set only by deserialisation.
 */
package com.fenvevia.tzz.bean;

public class HotSearchLabel {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
