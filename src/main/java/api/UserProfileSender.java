/*
 * Sends one profile update by wrapping a header, the update type and the profile fields in a JSON
 * body. The body and the profile endpoint URL go to an uploader, which runs at once on the calling
 * thread or is posted to the handler.
 */
package api;

import android.os.Handler;

import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.bdtracker.w_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a profile upload (0 set, 1 set_once) and runs it on the given handler.
 */
public class UserProfileSender {
    public static void send(w_2 core, int type, JSONObject params, UserProfileCallback callback, Handler handler, boolean now) {
        JSONObject body = new JSONObject();
        try {
            body.put("header", core.j.getHeader());
            // Only type 1 becomes set_once; 0 and any other value go out as set.
            body.put("type", type == 1 ? "set_once" : "set");
            body.put("profile", params);
        } catch (JSONException e) {
            // After a JSON failure the method carries on and sends whatever fields were put before
            // it.
            ALog.error("profile", e);
        }
        String endpoint = ParamsBuilder.appendParams(core.e, core.j.getHeader(), core.k().getProfileUri(), false, com.bytedance.applog.Level.L1);
        UserProfileUploader uploader = new UserProfileUploader(endpoint, core.f.config.getAid(), body.toString(), callback, core.e);
        if (now) {
            uploader.run();
        } else {
            handler.post(uploader);
        }
    }
}
