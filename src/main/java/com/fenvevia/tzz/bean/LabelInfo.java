/*
 * Serializable flat tag with ids, a name, a view count string, a selection flag and a position
 * slot that callers fill in.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class LabelInfo implements Serializable {
    private String tagId;
    private String classId;
    private String tagName;
    /**
     * Kept as a string and never parsed here.
     */
    private String viewNum;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;
    /**
     * Defaults to 0; only setLabelPosition changes it, and nothing here ties it to a list or keeps
     * it in range.
     */
    private int labelPosition;

    public String getClassId() {
        return classId;
    }

    public int getLabelPosition() {
        return labelPosition;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getViewNum() {
        return viewNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setLabelPosition(int p) {
        this.labelPosition = p;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }
}
