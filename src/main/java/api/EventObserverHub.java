/*
 * Lazy singleton that fans each event out to its registered observers. Because it is itself an
 * IEventObserver, it can be passed anywhere a single observer is expected.
 */
package api;

import com.bytedance.applog.IEventObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * Forwards each accepted event to every registered observer.
 */
public class EventObserverHub implements IEventObserver {
    /**
     * CopyOnWriteArraySet lets onEvent iterate while other threads add or remove observers, and a
     * second add of the same observer is ignored.
     */
    public final CopyOnWriteArraySet<IEventObserver> observers = new CopyOnWriteArraySet<>();
    public static volatile EventObserverHub instance;

    public static EventObserverHub getInstance() {
        // Double-checked locking; the volatile field makes the fully built hub visible to other
        // threads.
        if (instance == null) {
            synchronized (EventObserverHub.class) {
                if (instance == null) {
                    instance = new EventObserverHub();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEvent(String category, String eventName, JSONObject params) {
        for (IEventObserver observer : observers) {
            observer.onEvent(category, eventName, params);
        }
    }

    public void addObserver(IEventObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void removeObserver(IEventObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }
}
