/*
 * Keeps the signed-in user's profile and persists it as Gson JSON of the whole holder. It is
 * stored in a private preferences file whose name is also the key. getInstance lazily restores the
 * holder from that file and falls back to an empty one when nothing is stored or parsing fails.
 * setUserInfo replaces the profile and saves it asynchronously.
 */
package com.fenvevia.tzz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvevia.tzz.base.MyApplication;
import com.google.gson.Gson;

public class UserInfoUtil {

    private static final String FILENAME_AND_KEY = "UserInfoUtil";
    private static UserInfoUtil userInfoUtil;
    private UserInfo userInfo = new UserInfo();

    /**
     * Any parse error is swallowed and returns null; a null json also yields null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T target = null;
        try {
            target = new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return target;
    }

    /**
     * The stored shape is this holder with its userInfo field; Gson skips static fields, so only
     * the instance state round-trips.
     */
    private static UserInfoUtil getData() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(FILENAME_AND_KEY, Context.MODE_PRIVATE);
        String jsonStr = preferences.getString(FILENAME_AND_KEY, null);
        return fromJson(jsonStr, UserInfoUtil.class);
    }

    /**
     * The second null check covers the case where no data is stored or the stored JSON is invalid,
     * so callers always get an instance.
     */
    public static UserInfoUtil getInstance() {
        if (userInfoUtil == null) {
            synchronized (UserInfoUtil.class) {
                if (userInfoUtil == null) {
                    userInfoUtil = getData();
                }
                if (userInfoUtil == null) {
                    userInfoUtil = new UserInfoUtil();
                }
            }
        }
        return userInfoUtil;
    }

    private void saveData() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(FILENAME_AND_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // If serialization fails, toJson returns null, and putting a null string removes the key,
        // which clears the saved profile.
        editor.putString(FILENAME_AND_KEY, toJson(this));
        editor.apply();
    }

    public static String toJson(Object src) {
        String target = null;
        try {
            target = new Gson().toJson(src);
        } catch (Exception e) {
        }
        return target;
    }

    public UserInfo getUserInfo() {
        // userInfo can be null after restoring JSON that lacked it, or after setUserInfo(null).
        // The blank replacement made here is not saved.
        if (this.userInfo == null) {
            this.userInfo = new UserInfo();
        }
        return this.userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        saveData();
    }

    public static class UserInfo {
        /**
         * Defaults to empty so that a fresh profile reports isLogin() as false.
         */
        public String token = "";
        public String gold;
        public String groupId;
        public int age;
        public int isFollow;
        public String introduction;
        public String birthday;
        public String city;
        public String province;
        public String userName;
        public String fansNum;
        public String praiseNum;
        public String followNum;
        public String isVip;
        public String userId;
        public String userPic;
        public String expireTime;
        public String status;
        public String refreshToken;
        public String sex;
        public String integral;
        public String wxId;
        public String rnd;
        public String phone;
        public String mpId;
        public String background;
        public String doReply;
        public String haveMsg;
        public String qqBindStatus;
        public String wxBindStatus;

        public boolean isLogin() {
            // True only when the token is neither null nor empty.
            return !TextUtils.isEmpty(this.token);
        }
    }
}
