/*
 * Turns an incoming deep link into a config request and relays the answer to the ALink listener.
 * handle copies every query parameter of the URI into a JSON object and builds a TrackParams with
 * the secure device id, the user unique id and the aid. It posts a ParamRequestTask through
 * core.k. The callback either flattens the returned data into a string map or wraps the code and
 * description in an Exception, then hands the result to the listener current at that moment.
 */
package api;

import android.net.Uri;

import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.bdtracker.n_2;
import com.bytedance.bdtracker.w_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deep links: the link's tr_* params and the device ids go to the fetch-config endpoint, and the routing data
 * it answers reaches the ALink listener.
 */
public class DeepLinkManager {
    public static final DeepLinkManager instance = new DeepLinkManager();
    public volatile boolean enabled = true;
    public volatile IALinkListener listener;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(IALinkListener listener) {
        this.listener = listener;
    }

    public void handle(final w_2 core, Uri uri) {
        // A link without query parameters has nothing to send, so it is dropped before any request
        // is built.
        if (!enabled || uri == null || uri.getQueryParameterNames().isEmpty()) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                json.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            ALog.error("deep link", e);
        }
        TrackParams params = new TrackParams();
        params.setBdDid(core.j.getSecureDeviceId());
        params.setUserUniqueId(core.j.getUserUniqueId());
        params.setAppId(core.f.config.getAid());
        params.b(json);
        core.k.post(new ParamRequestTask(core.k(), params, new n_2<ConfigInfo>() {
            @Override
            public void a(ConfigInfo data) {
                Map<String, String> routing = new HashMap<>();
                for (Iterator<String> it = data.data.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // optString gives the string form of any value, so {"a":1} reaches the
                    // listener as "a" -> "1".
                    routing.put(key, data.data.optString(key));
                }
                // The volatile listener is read once into a local, so a setListener(null) between
                // the check and the call cannot lead to a null call.
                IALinkListener l = listener;
                if (l != null) {
                    l.onALinkData(routing, null);
                }
            }

            @Override
            public void a(int code, String desc) {
                IALinkListener l = listener;
                if (l != null) {
                    l.onALinkData(null, new Exception(code + " " + desc));
                }
            }
        }));
    }
}
