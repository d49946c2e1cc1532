/*
 * Serializable list row holding a type code and four optional payloads, one per message category.
 * Through MultiItemEntity, an adapter from the BaseRecyclerViewAdapterHelper library calls
 * getItemType to choose a layout for each row; the DATA_ constants supply the codes 0 to 3. The
 * four nested DTOs have the same shape: a description, a count and a user name, all strings.
 */
package com.fenvevia.tzz.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MessagePreviewInfo implements Serializable, MultiItemEntity {
    /*评论*/

    public static final int DATA_COMMENTS = 0;

    /*赞*/

    public static final int DATA_LIKE = 1;

    /*粉丝列表*/

    public static final int DATA_FANS = 2;

    /*系统消息*/

    public static final int DATA_SYS_MESSAGE = 3;
    /**
     * Defaults to 0, which equals DATA_COMMENTS, so a row whose type is never set reports the
     * comments code.
     */
    private int itemType = 0;
    /**
     * Nothing in this class ties a payload to itemType. Callers set the matching payload
     * themselves, and any payload never set stays null.
     */
    private CommentsDTO comments;
    private FansDTO fans;
    private LikeDTO like;
    private SysDTO sys;

    public CommentsDTO getComments() {
        return comments;
    }

    public FansDTO getFans() {
        return fans;
    }

    /**
     * Required by MultiItemEntity. The adapter reads it for each row to pick the view type
     * registered for that code.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public LikeDTO getLike() {
        return like;
    }

    public SysDTO getSys() {
        return sys;
    }

    public void setComments(CommentsDTO comments) {
        this.comments = comments;
    }

    public void setFans(FansDTO fans) {
        this.fans = fans;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLike(LikeDTO like) {
        this.like = like;
    }

    public void setSys(SysDTO sys) {
        this.sys = sys;
    }

    /**
     * num is a string, so callers must parse it before doing arithmetic and must handle null or
     * non-numeric text.
     */
    public static class CommentsDTO implements Serializable {
        private String msgDesc;
        private String num;
        private String userName;

        public String getMsgDesc() {
            return msgDesc;
        }

        public String getNum() {
            return num;
        }

        public String getUserName() {
            return userName;
        }

        public void setMsgDesc(String msgDesc) {
            this.msgDesc = msgDesc;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Has the same three fields as CommentsDTO but is a separate type, so a like payload cannot be
     * passed where a comments payload is expected.
     */
    public static class LikeDTO implements Serializable {
        private String msgDesc;
        private String num;
        private String userName;

        public String getMsgDesc() {
            return msgDesc;
        }

        public String getNum() {
            return num;
        }

        public String getUserName() {
            return userName;
        }

        public void setMsgDesc(String msgDesc) {
            this.msgDesc = msgDesc;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class FansDTO implements Serializable {
        private String msgDesc;
        private String num;
        private String userName;

        public String getMsgDesc() {
            return msgDesc;
        }

        public String getNum() {
            return num;
        }

        public String getUserName() {
            return userName;
        }

        public void setMsgDesc(String msgDesc) {
            this.msgDesc = msgDesc;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Each DTO is a static nested Serializable class, so the whole item, including whichever
     * payloads are set, serializes without any enclosing-instance reference.
     */
    public static class SysDTO implements Serializable {
        private String msgDesc;
        private String num;
        private String userName;

        public String getMsgDesc() {
            return msgDesc;
        }

        public String getNum() {
            return num;
        }

        public String getUserName() {
            return userName;
        }

        public void setMsgDesc(String msgDesc) {
            this.msgDesc = msgDesc;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
