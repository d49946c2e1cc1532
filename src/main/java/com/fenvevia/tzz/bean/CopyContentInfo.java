/*
 * Serializable holder for a piece of copyable text and its translated text, both null until set.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class CopyContentInfo implements Serializable {
    public String content;
    public String transContent;

    public CopyContentInfo() {
    }

    public String getContent() {
        return content;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }
}
