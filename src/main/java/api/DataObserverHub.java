/*
 * Forwards every IDataObserver call to a set of registered observers, and is exposed as a lazily
 * created process-wide singleton. Each of the five callbacks loops over the set and passes its
 * arguments on unchanged.
 */
package api;

import com.bytedance.applog.IDataObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class DataObserverHub implements IDataObserver {
    /**
     * In this copy-on-write set, adding or removing during a callback loop is allowed, and the
     * loop keeps the snapshot it started with. An observer added twice is held once.
     */
    public final CopyOnWriteArraySet<IDataObserver> observers = new CopyOnWriteArraySet<IDataObserver>();
    public static volatile DataObserverHub mSingleInstance = null;

    /**
     * Uses double-checked locking. The volatile field makes other threads see a fully built
     * instance, and the lock keeps concurrent first calls from creating two instances.
     */
    public static DataObserverHub getInstance() {
        if (null == mSingleInstance) {
            synchronized (DataObserverHub.class) {
                if (null == mSingleInstance) {
                    mSingleInstance = new DataObserverHub();
                }
            }
        }
        return mSingleInstance;
    }

    @Override
    public void a(String first, String second, String third) {
        for (IDataObserver observer : observers) {
            observer.a(first, second, third);
        }
    }

    @Override
    public void b(String first, String second) {
        for (IDataObserver observer : observers) {
            observer.b(first, second);
        }
    }

    @Override
    public void c(boolean isPageView, JSONObject pageParams) {
        for (IDataObserver observer : observers) {
            observer.c(isPageView, pageParams);
        }
    }

    @Override
    public void d(boolean isStart, String timeStamp, String category, String paramsForSpecialEvent, String localTimeStamp, String sessionId, String params) {
        for (IDataObserver observer : observers) {
            observer.d(isStart, timeStamp, category, paramsForSpecialEvent, localTimeStamp, sessionId, params);
        }
    }

    @Override
    public void e(boolean isLaunch, JSONObject params) {
        for (IDataObserver observer : observers) {
            observer.e(isLaunch, params);
        }
    }

    /**
     * Null observers are ignored rather than stored, so the forwarding loops never reach a null
     * element.
     */
    public void addObserver(IDataObserver observer) {
        if (null != observer) {
            observers.add(observer);
        }
    }

    public void removeObserver(IDataObserver observer) {
        if (null != observer) {
            observers.remove(observer);
        }
    }
}
