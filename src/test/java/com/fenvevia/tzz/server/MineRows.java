package com.fenvevia.tzz.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the replacement server stored for feedback and uploads, and a card code for a redeem test (seed-like data). */
public final class MineRows {
    private MineRows() {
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

    public static void addCard(Store store, String cardNo, int points) {
        synchronized (store) {
            store.cards.put(cardNo, points);
        }
    }
}
