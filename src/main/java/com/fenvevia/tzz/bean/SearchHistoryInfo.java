/*
 * One stored search history entry holding only its text.
 */
package com.fenvevia.tzz.bean;

public class SearchHistoryInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
