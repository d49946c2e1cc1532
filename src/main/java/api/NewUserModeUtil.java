package api;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New-user mode flag; once saved it also goes into the common params.
 */
public class NewUserModeUtil {
    private static NewUserModeUtil instance;
    public boolean newUserMode;
    public final WeakReference<Context> contextRef;
    public final Map<String, String> params = new HashMap<>();
    private Boolean saved;

    private NewUserModeUtil(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    public static synchronized NewUserModeUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NewUserModeUtil(context);
        }
        return instance;
    }

    /** True when the flag differs from the one saved last; the params follow the flag. */
    public synchronized boolean shouldSave() {
        if (saved != null && saved == newUserMode) {
            return false;
        }
        saved = newUserMode;
        if (newUserMode) {
            params.put("new_user_mode", "1");
        } else {
            params.remove("new_user_mode");
        }
        return true;
    }

    public String toJsonString() throws JSONException {
        return new JSONObject().put("new_user_mode", newUserMode).toString();
    }
}
