package com.fenvevia.tzz.ui.message;

import android.app.Activity;
import android.util.ArrayMap;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

import java.io.IOException;

import retrofit2.Call;

/** Acts through the app's own API as a signed-in user would (another phone, then back). */
public final class AsUser {
    public interface Act {
        void run() throws IOException;
    }

    private AsUser() {
    }

    /** Signs in with the phone through the app's one-key login and returns the user's id. */
    public static String signIn(Activity activity, String phone) {
        ReplacementServer.signOut();
        ReplacementServer.signIn(activity, phone);
        return UserInfoUtil.getInstance().getUserInfo().userId;
    }

    /** Runs the act as the other phone's user, then signs back in as the given phone. */
    public static void as(Activity activity, String other, String back, Act act) throws IOException {
        signIn(activity, other);
        act.run();
        signIn(activity, back);
    }

    /** A request map signed as the app signs its own. */
    public static ArrayMap<String, Object> signed(Object... keysAndValues) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        return map;
    }

    public static <T> T ok(Call<ResponseObject<T>> call) throws IOException {
        ResponseObject<T> body = call.execute().body();
        if (body == null || body.getCode() != 0) {
            throw new AssertionError(body == null ? "no body" : body.getMessage());
        }
        return body.getData();
    }

    /** Publishes a post of the class as the signed-in user and returns its id (the user's newest). */
    public static String publish(String classId, String title) throws IOException {
        ok(APIService.serviceInstance.postCategory(signed("classId", classId, "title", title)));
        return ok(APIService.serviceInstance.getCategoryList(signed("classId", classId, "page", 1, "limit", 1)))
                .get(0).getId();
    }
}
