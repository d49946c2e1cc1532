/*
 * Serializable pair of lists, one of Platform entries and one of LabelInfo tags. Both are handed
 * out by reference and are null until set.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;
import java.util.List;

public class PostConfigInfo implements Serializable {
    public List<Platform> platform;
    public List<LabelInfo> tagList;

    public List<Platform> getPlatform() {
        return platform;
    }

    public List<LabelInfo> getTagList() {
        return tagList;
    }

    public void setPlatform(List<Platform> platform) {
        this.platform = platform;
    }

    public void setTagList(List<LabelInfo> tagList) {
        this.tagList = tagList;
    }

}
