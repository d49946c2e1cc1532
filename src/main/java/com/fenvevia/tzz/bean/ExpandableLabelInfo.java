/*
 * A two-level label node: a parent tag with its own ids, name and view count, plus a list of child
 * tags of the nested ChildrenDTO type. Each level keeps its own selection flag, and nothing here
 * links a parent's flag to its children's, so callers must keep them in step. Both classes are
 * Serializable.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;
import java.util.List;

public class ExpandableLabelInfo implements Serializable {
    /**
     * Only the parent level has cid; children carry classId and tagId but no cid.
     */
    private String cid;
    private String classId;
    private String tagId;
    private String tagName;
    /**
     * View counts are strings at both levels and are never parsed here.
     */
    private String viewNum;
    /**
     * Null until setChildren is called, so readers should check before iterating.
     */
    private List<ChildrenDTO> children;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getCid() {
        return cid;
    }

    public String getClassId() {
        return classId;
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

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    /**
     * Static nested, so a child holds no reference to a parent object and serializes on its own.
     */
    public static class ChildrenDTO implements Serializable{
        private String classId;
        private String tagId;
        private String tagName;
        private String viewNum;
        /**
         * A child's flag is independent of its parent's isSelected.
         */
        private boolean isSelected;

        public String getClassId() {
            return classId;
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

}
