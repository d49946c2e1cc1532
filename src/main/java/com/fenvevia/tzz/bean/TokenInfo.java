/*
 * Serializable holder of an access token, a refresh token and an int expiry value.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class TokenInfo implements Serializable {
    /**
     * A primitive int, unlike the String expireTime in UserInfo, so it reads 0 when never set.
     */
    public int expireTime;
    public String refreshToken;
    public String token;

    public int getExpireTime() {
        return expireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
