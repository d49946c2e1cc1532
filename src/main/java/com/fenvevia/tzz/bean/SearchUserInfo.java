/*
 * One searchUsers result. Fan and post counts stay strings as sent; isFollow is an int and the
 * only field with a setter, so it alone can change after parsing.
 */
package com.fenvevia.tzz.bean;

public class SearchUserInfo {
    private String userId;
    private String userName;
    private String userPic;
    private String fansNum;
    private String postNum;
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

    public String getFansNum() {
        return fansNum;
    }

    public String getPostNum() {
        return postNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
