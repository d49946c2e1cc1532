/*
 * Serializable carrier for temporary upload credentials: an access key id, secret key and session
 * token plus the current and expiry times as given.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;

public class ImageXUploadAuth implements Serializable {
    /**
     * Fields are public as well as behind getters and setters, so code can write them directly
     * without going through the setters.
     */
    public String AccessKeyID;
    public String SecretAccessKey;
    /**
     * Both times stay strings; nothing here parses them or checks whether the credentials have
     * expired.
     */
    public String CurrentTime;
    public String ExpiredTime;
    /**
     * Held alongside the key pair; this class does not pair or validate it against them.
     */
    public String SessionToken;

    public String getAccessKeyID() {
        return AccessKeyID;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    public String getExpiredTime() {
        return ExpiredTime;
    }

    public String getSecretAccessKey() {
        return SecretAccessKey;
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setAccessKeyID(String accessKeyID) {
        AccessKeyID = accessKeyID;
    }

    public void setCurrentTime(String currentTime) {
        CurrentTime = currentTime;
    }

    public void setExpiredTime(String expiredTime) {
        ExpiredTime = expiredTime;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        SecretAccessKey = secretAccessKey;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }
}
