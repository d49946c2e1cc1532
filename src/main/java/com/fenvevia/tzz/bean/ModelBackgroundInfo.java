package com.fenvevia.tzz.bean;

/**
 * A studio background: pic is the thumbnail, src the full image.
 */
public class ModelBackgroundInfo {
    private String pic;
    private String src;

    public String getPic() {
        return pic;
    }

    public String getSrc() {
        return src;
    }
}
