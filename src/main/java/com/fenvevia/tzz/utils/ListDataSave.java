package com.fenvevia.tzz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvevia.tzz.bean.SearchHistoryInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps a list as Gson JSON in its own preferences file, one entry per tag.
 */
public class ListDataSave {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * A null or empty list removes the entry.
     */
    public <T> void setDataList(String tag, List<T> dataList) {
        SharedPreferences.Editor editor = preferences.edit();
        if (dataList == null || dataList.isEmpty()) {
            editor.remove(tag);
        } else {
            editor.putString(tag, gson.toJson(dataList));
        }
        editor.apply();
    }

    /**
     * The stored list, or null when there is none or it cannot be read.
     */
    public List<SearchHistoryInfo> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, new TypeToken<List<SearchHistoryInfo>>() {
            }.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
