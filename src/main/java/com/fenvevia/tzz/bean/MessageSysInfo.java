/*
 * One entry of the message list as Gson builds it: text fields, the sending user and a DataInfo
 * item. Every field is read-only except the nested user's follow state, which can be changed in
 * place.
 */
package com.fenvevia.tzz.bean;

/**
 * One message: msgType "0" system, "1" comment, "2" follow, "3" like.
 */
public class MessageSysInfo {
    private String msgType;
    private String title;
    private String content;
    private String addTime;
    /**
     * May be null when the answer has no userInfo, as Gson leaves missing fields unset.
     */
    private UserInfoDTO userInfo;
    private DataInfo info;

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public DataInfo getInfo() {
        return info;
    }

    public static class UserInfoDTO {
        private String userId;
        private String userName;
        private String userPic;
        /**
         * Here an int, while FollowAndFansBean keeps the same follow state as a string.
         */
        private int isFollow;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
