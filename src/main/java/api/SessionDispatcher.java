/*
 * Fans session callbacks out to every registered observer through a lazily created singleton. a, b
 * and c each pass their arguments unchanged to the same method on each observer in a
 * CopyOnWriteArraySet. Observers may be added or removed from any thread, even during a dispatch,
 * because each loop iterates a snapshot of the set.
 */
package api;

import com.bytedance.applog.ISessionObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class SessionDispatcher implements ISessionObserver {

    public final CopyOnWriteArraySet<ISessionObserver> observers = new CopyOnWriteArraySet<>();
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile SessionDispatcher instance;

    public static SessionDispatcher getInstance() {
        if (instance == null) {
            synchronized (SessionDispatcher.class) {
                if (instance == null) {
                    instance = new SessionDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(long timestamp, String sessionId, JSONObject params) {
        // An exception from one observer stops the loop and reaches the caller, so later observers
        // miss that callback.
        for (ISessionObserver observer : observers) {
            observer.a(timestamp, sessionId, params);
        }
    }

    @Override
    public void b(long timestamp, String sessionId) {
        for (ISessionObserver observer : observers) {
            observer.b(timestamp, sessionId);
        }
    }

    @Override
    public void c(long timestamp, String sessionId, JSONObject params) {
        for (ISessionObserver observer : observers) {
            observer.c(timestamp, sessionId, params);
        }
    }

    public void addObserver(ISessionObserver observer) {
        // Null is ignored, and the set drops duplicates, so an observer added twice is called once
        // per event.
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void removeObserver(ISessionObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }
}
