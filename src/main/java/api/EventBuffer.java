/*
 * Two process-wide queues, each guarded by synchronizing on the queue itself. Events are added one
 * at a time and handed off in bulk by drainEvents, while strings are added in batches; both drop
 * the oldest entry once over 300.
 */
package api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class EventBuffer {

    public static final LinkedList<com.bytedance.bdtracker.o1_2> events = new LinkedList<>();
    public static final LinkedList<String> strings = new LinkedList<>();

    /**
     * Copies and clears under one lock, so no event added meanwhile is lost or moved twice.
     */
    public static int drainEvents(ArrayList<com.bytedance.bdtracker.o1_2> buffer) {
        int count;
        synchronized (events) {
            count = events.size();
            buffer.addAll(events);
            events.clear();
        }
        return count;
    }

    public static void addEvent(com.bytedance.bdtracker.o1_2 event) {
        synchronized (events) {
            // The test is size > 300, so the queue settles at 301: at 301 one is polled and one
            // added.
            if (events.size() > 300) {
                events.poll();
            }
            events.add(event);
        }
    }

    public static void addStrings(String[] input) {
        synchronized (strings) {
            // Only one string is dropped per call, however long the input; a 5-item batch at 301
            // leaves 305.
            if (strings.size() > 300) {
                strings.poll();
            }
            strings.addAll(Arrays.asList(input));
        }
    }
}
