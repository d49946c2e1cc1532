/*
 * Serializable profile record for one user, covering identity, contact, location, counters, flags,
 * account-binding states and session tokens. Most values are Strings, including counts and yes/no
 * flags, while age, isWytx and isFollow are ints, so callers parse or compare text themselves. All
 * fields are public, so code can write them directly and skip the setters, and none of them is
 * validated.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id follows the class shape. Any added or
 * removed field makes copies serialized earlier unreadable.
 */
public class UserInfo implements Serializable {

    /**
     * age, isWytx and isFollow default to 0 when not set, which cannot be told apart from a real
     * value of 0.
     */
    public int age;
    public String background;
    public String birthday;

    public String city;
    /**
     * An int flag, unlike string flags such as isVip, so checks on it compare numbers while checks
     * on isVip compare text.
     */
    public int isWytx;
    public String doReply;
    /**
     * A string here but an int in TokenInfo, so moving an expiry between the two requires parsing.
     */
    public String expireTime;
    /**
     * followNum, trackNum, praiseNum, fansNum and gold hold values as text. Doing arithmetic on
     * one means parsing it, handling null or non-numeric input, and writing the result back as a
     * string.
     */
    public String followNum;
    public String gold;
    public String groupId;
    public String introduction;
    public String isVip;
    public String mpId;
    public String phone;
    /**
     * The bind statuses, isVip, status and haveMsg are strings, so their allowed values are not
     * enforced here, and null means the value was never set.
     */
    public String qqBindStatus;
    /**
     * This token pair repeats the fields of TokenInfo. Nothing here keeps the two in step, so
     * updating one does not update the other.
     */
    public String refreshToken;
    public String rnd;
    public String sex;
    /**
     * Public and Serializable, so the session token is written out with the rest of the record
     * whenever a UserInfo is serialized.
     */
    public String token;
    public String trackNum;
    public String userId;
    public String userName;
    public String userPic;
    public String wxBindStatus;
    public String wxId;
    public String province;
    public String praiseNum;
    public String fansNum;
    public String status;
    public String haveMsg;
    /**
     * Also an int, and setIsFollow accepts any value, not only 0 or 1.
     */
    public int isFollow;

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getAge() {
        return age;
    }

    public int getIsWytx() {
        return isWytx;
    }

    public void setIsWytx(int isWytx) {
        this.isWytx = isWytx;
    }

    public String getBackground() {
        return background;
    }

    public String getCity() {
        return city;
    }

    public String getDoReply() {
        return doReply;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getGold() {
        return gold;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getMpId() {
        return mpId;
    }

    public String getPhone() {
        return phone;
    }

    public String getQqBindStatus() {
        return qqBindStatus;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRnd() {
        return rnd;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getTrackNum() {
        return trackNum;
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

    public String getWxBindStatus() {
        return wxBindStatus;
    }

    public String getWxId() {
        return wxId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDoReply(String doReply) {
        this.doReply = doReply;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQqBindStatus(String qqBindStatus) {
        this.qqBindStatus = qqBindStatus;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRnd(String rnd) {
        this.rnd = rnd;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrackNum(String trackNum) {
        this.trackNum = trackNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setWxBindStatus(String wxBindStatus) {
        this.wxBindStatus = wxBindStatus;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHaveMsg() {
        return haveMsg;
    }

    public void setHaveMsg(String haveMsg) {
        this.haveMsg = haveMsg;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
