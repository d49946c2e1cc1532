/*
 * Serializable record for one link entry: strings for id, title, type, command, content, URLs and
 * channels, plus a list of nested Tag objects. All state sits in public fields with plain
 * accessors, so nothing is validated and any field may be null until set.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;
import java.util.List;

public class LinkInfo implements Serializable {
    public String channel;
    public String command;
    public String id;
    public String link;
    public String link_channel;
    public String original_content;
    public String product_url;
    /**
     * The same list instance is stored and returned, so changes made through getTag, or to the
     * list passed to setTag, show up in this object. Java serialization succeeds only if the
     * concrete List implementation is serializable.
     */
    public List<Tag> tag;
    public String title;
    public String type;

    public String getChannel() {
        return channel;
    }

    public String getCommand() {
        return command;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLink_channel() {
        return link_channel;
    }

    public String getOriginal_content() {
        return original_content;
    }

    public String getProduct_url() {
        return product_url;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_channel(String link_channel) {
        this.link_channel = link_channel;
    }

    public void setOriginal_content(String original_content) {
        this.original_content = original_content;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so a tag serializes without any reference to an enclosing LinkInfo. Each tag
     * pairs a classId string with a tagName string.
     */
    public static class Tag implements Serializable {
        public String classId;
        public String tagName;

        public String getClassId() {
            return classId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
