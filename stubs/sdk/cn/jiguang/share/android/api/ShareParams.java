// Stand-in for the JiGuang JShare SDK: what is shared (title, text, share type, url).
package cn.jiguang.share.android.api;

/**
 * Holds a share's title, text, type and url as plain settable fields.
 */
public class ShareParams {
    private String title;
    private String text;
    private int shareType;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
