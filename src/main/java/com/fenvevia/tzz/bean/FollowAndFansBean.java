/*
 * One row of the follow or fans list as Gson fills it. Only isFollow has a setter, so the follow
 * state is the one value that can change after the answer is parsed.
 */
package com.fenvevia.tzz.bean;

public class FollowAndFansBean {
    private String userId;
    private String userName;
    private String userPic;
    private String introduction;
    /**
     * "0" not followed, "1" followed, "2" mutual.
     */
    private String isFollow;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }
}
