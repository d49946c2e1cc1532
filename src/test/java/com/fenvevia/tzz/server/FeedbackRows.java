package com.fenvevia.tzz.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Reads what the replacement server stored for feedback and uploads (for the mine tests' assertions). */
public final class FeedbackRows {
    private FeedbackRows() {
    }

    public static List<JsonObject> feedback(Store store) {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    public static byte[] file(Store store, String storeUri) {
        synchronized (store) {
            return store.files.get(storeUri);
        }
    }
}
