/*
 * Adds the OAID info that OaidManager returns for the stored Context to an event header, as a
 * nested "oaid" JSON object.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdtracker.g0_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidHeaderProvider extends g0_2 {
    public final InitInfo settings;
    public final Context context;

    public OaidHeaderProvider(Context context, InitInfo settings) {
        super(true, false);
        this.context = context;
        this.settings = settings;
    }

    @Override
    public boolean a(JSONObject header) throws JSONException {
        SharedPreferences prefs = settings.prefs;
        Map oaidInfo = OaidManager.getOaidInfo(context);
        if (oaidInfo != null) {
            header.put("oaid", new JSONObject(oaidInfo));
            return true;
        }
        return false;
    }
}
