/*
 * Mutable text with a separator string that defaults to "#", and public min and max length ints
 * that default to 0.
 */
package com.fenvevia.tzz.bean;

public class SeparatedText {
    private String text;
    public int maxLength;
    public int minLength;
    private String separator = "#";

    public String getSeparator() {
        return this.separator;
    }

    public String getText() {
        return this.text;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setText(String text) {
        this.text = text;
    }
}
