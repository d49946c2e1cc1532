/*
 * Two queues behind the store's lock: accepted events waiting to be packed, and packed uploads
 * that failed. parseEvents drains the events into one body per event type. updateResults then
 * removes the items that were sent and queues the failed ones for getPendingEvents.
 */
package api;

import com.bytedance.bdtracker.o1_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accepted events until they are packed, and packed uploads that failed until they are sent.
 */
public class EventStore {
    public static final int MAX_PENDING = 50;
    private final ArrayList<o1_2> events = new ArrayList<>();
    private final ArrayList<EventItem> pending = new ArrayList<>();

    public synchronized void add(o1_2 event) {
        events.add(event);
    }

    public synchronized int size() {
        return events.size();
    }

    /** Packs the stored events into one upload per event type and empties the store. */
    public ArrayList<EventItem> parseEvents(JSONObject header) {
        ArrayList<o1_2> taken;
        synchronized (this) {
            // Copying and clearing under the lock lets packing run without blocking add; events
            // added meanwhile wait for the next call.
            taken = new ArrayList<>(events);
            events.clear();
        }
        Map<Integer, JSONObject> bodies = new LinkedHashMap<>();
        for (o1_2 event : taken) {
            // Only EventRecord carries a type; everything else is type 0. For example, two type-1
            // EventRecords and one EventData give two items, in the order each type first appears.
            int type = event instanceof EventRecord ? ((EventRecord) event).eventType : 0;
            try {
                JSONObject body = bodies.get(type);
                if (body == null) {
                    body = new JSONObject();
                    body.put("header", header);
                    body.put("local_time", System.currentTimeMillis() / 1000);
                    bodies.put(type, body);
                }
                JSONArray list = body.optJSONArray(event.category());
                if (list == null) {
                    list = new JSONArray();
                    body.put(event.category(), list);
                }
                list.put(event.toJson());
            } catch (JSONException e) {
                ALog.error("pack", e);
            }
        }
        ArrayList<EventItem> items = new ArrayList<>();
        for (Map.Entry<Integer, JSONObject> e : bodies.entrySet()) {
            items.add(new EventItem(e.getValue().toString().getBytes(StandardCharsets.UTF_8), e.getKey()));
        }
        return items;
    }

    public synchronized ArrayList<EventItem> getPendingEvents() {
        return new ArrayList<>(pending);
    }

    /** Sent items leave; failed ones stay for the next round, the oldest dropped past MAX_PENDING. */
    public synchronized void updateResults(ArrayList<EventItem> succ, ArrayList<EventItem> failed, ArrayList<EventItem> headerEvents) {
        // EventItem does not override equals, so removeAll and contains match only the same
        // instances handed out earlier.
        pending.removeAll(succ);
        for (EventItem item : failed) {
            if (!pending.contains(item)) {
                pending.add(item);
            }
        }
        // Removal starts at index 0, so the oldest items go first: with 50 pending and 3 new
        // failures, the first 3 are dropped.
        while (pending.size() > MAX_PENDING) {
            pending.remove(0);
        }
    }
}
