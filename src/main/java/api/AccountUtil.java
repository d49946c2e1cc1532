package api;

import android.accounts.Account;
import android.content.Context;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtil {
    /**
     * True when every value is one of the scalar types, or an array whose elements all are one of the array
     * element types (arrays are refused when those are null).
     */
    public static boolean checkValueTypes(JSONObject json, Class[] scalarTypes, Class[] arrayElemTypes) throws JSONException {
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            Object value = json.get(it.next());
            if (value instanceof JSONArray) {
                if (arrayElemTypes == null) {
                    return false;
                }
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    if (!isOneOf(array.get(i), arrayElemTypes)) {
                        return false;
                    }
                }
            } else if (!isOneOf(value, scalarTypes)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isOneOf(Object value, Class[] types) {
        for (Class type : types) {
            if (type.isInstance(value)) {
                return true;
            }
        }
        return false;
    }

    /** The account set through AppLog.setAccount, or null. */
    public static Account getAccount(Context context) {
        SettingsStore store = applog.AppLog.sDataManager;
        return store != null ? store.account : null;
    }
}
