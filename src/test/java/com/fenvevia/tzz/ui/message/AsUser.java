package com.fenvevia.tzz.ui.message;

import android.app.Activity;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;

import java.io.IOException;

import retrofit2.Call;

/** Acts through the app's own API as a signed-in user would (another phone, then back). */
public final class AsUser {
    public interface Act {
        void run() throws IOException;
    }

    private AsUser() {
    }

    /** Runs the act as the other phone's user, then signs back in as the given phone. */
    public static void as(Activity activity, String other, String back, Act act) throws IOException {
        ReplacementServer.signIn(activity, other);
        act.run();
        ReplacementServer.signIn(activity, back);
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
        ok(APIService.serviceInstance.postCategory(ReplacementServer.signed("classId", classId, "title", title)));
        return ok(APIService.serviceInstance.getCategoryList(ReplacementServer.signed("classId", classId, "page", 1, "limit", 1)))
                .get(0).getId();
    }
}
