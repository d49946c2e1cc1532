package com.fenvevia.tzz.bean;

/**
 * Answer of sendComment; for a reply the new reply's id comes in commentId.
 */
public class CommentsAndReply {
    private String commentId;
    private String content;
    private String addTime;
    private String userId;
    private String userName;
    private String userPic;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }
}
