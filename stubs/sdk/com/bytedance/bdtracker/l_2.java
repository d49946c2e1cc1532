// Stand-in for AppLog's obfuscated JSON model base: a() writes the model, b(json) fills it, and the factory
// l_2.a builds a model of a class from JSON.
package com.bytedance.bdtracker;

import org.json.JSONObject;

public abstract class l_2 {
    public static final Factory a = new Factory();

    public JSONObject a() {
        return new JSONObject();
    }

    public void b(JSONObject json) {
    }

    public static final class Factory {
        /** Null for null JSON. */
        public <T> T a(JSONObject json, Class<T> clazz) {
            if (json == null) {
                return null;
            }
            try {
                T model = clazz.newInstance();
                ((l_2) model).b(json);
                return model;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
        }
    }
}
