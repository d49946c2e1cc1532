/*
 * Reads and writes single typed values in the private preferences file "TZZ", choosing the typed
 * getter or putter from the simple class name of the default or the value. Supported types are
 * String, Integer, Boolean, Float and Long.
 */
package com.fenvevia.tzz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvevia.tzz.base.MyApplication;

public class SharedPreferencesUtil {


    private static final SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("TZZ", Context.MODE_PRIVATE);

    /**
     * One editor is shared by every setParam call, and each put is committed synchronously
     * straight away.
     */
    private static final SharedPreferences.Editor editor = sp.edit();

    public static Object getParam(String key, Object defaultObject) {
        // A null default carries no type, so the key is read as a String with a null default.
        if (defaultObject == null) {
            return sp.getString(key, null);
        }
        // Boxed primitives dispatch by name: getParam("k", 0) autoboxes to Integer and calls
        // getInt. An unlisted type such as Double returns null without reading.
        String type = defaultObject.getClass().getSimpleName();
        switch (type) {
            case "String": {
                return sp.getString(key, (String) defaultObject);
            }
            case "Integer": {
                return sp.getInt(key, (Integer) defaultObject);
            }
            case "Boolean": {
                return sp.getBoolean(key, (Boolean) defaultObject);
            }
            case "Float": {
                return sp.getFloat(key, (Float) defaultObject);
            }
            case "Long": {
                return sp.getLong(key, (Long) defaultObject);
            }
            default: {
                return null;
            }
        }
    }

    public static void setParam(String key, Object object) {

        // The object must be non-null because its class is read first. An unlisted type puts
        // nothing, yet commit below still runs.
        String type = object.getClass().getSimpleName();
        switch (type) {
            case "String": {
                editor.putString(key, (String) object);
                break;
            }
            case "Integer": {
                editor.putInt(key, (Integer) object);
                break;
            }
            case "Boolean": {
                editor.putBoolean(key, (Boolean) object);
                break;
            }
            case "Float": {
                editor.putFloat(key, (Float) object);
                break;
            }
            case "Long": {
                editor.putLong(key, (Long) object);
                break;

            }
        }

        // Writes to disk on the calling thread; the boolean success result is ignored.
        editor.commit();

    }

}
