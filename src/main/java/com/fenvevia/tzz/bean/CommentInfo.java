/*
 * Holds one comment as Gson builds it from the comment list answers: author id, name and picture,
 * text, time, and a list of nested replies. Reply repeats the author and text fields under its own
 * replyId, so a comment and its replies can be shown from the same set of fields. Every field is a
 * plain string or list with a setter, and nothing here checks or parses the values.
 */
package com.fenvevia.tzz.bean;

import java.util.List;

public class CommentInfo {
    private String commentId;
    private String userId;
    private String userName;
    private String userPic;
    private String content;
    /**
     * Kept as the server's text; no date parsing or format check happens here.
     */
    private String addTime;
    /**
     * Stays null when the answer has no subReply key, since Gson leaves missing fields at their
     * default; an empty JSON array gives an empty list instead.
     */
    private List<Reply> subReply;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored list itself, so adding to it changes this comment's replies directly.
     */
    public List<Reply> getSubReply() {
        return subReply;
    }

    public void setSubReply(List<Reply> subReply) {
        this.subReply = subReply;
    }

    /**
     * Static nested, so Gson can build it without an enclosing CommentInfo instance.
     */
    public static class Reply {
        private String replyId;
        private String userId;
        private String userName;
        private String userPic;
        private String content;
        private String addTime;

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
