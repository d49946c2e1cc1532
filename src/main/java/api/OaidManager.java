package api;

import android.content.Context;

import com.bytedance.applog.IOaidObserver;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * OAID from a vendor OAID SDK when one is on the class path; none is here, so it stays unknown.
 */
public class OaidManager {
    public static final CopyOnWriteArraySet<IOaidObserver> observers = new CopyOnWriteArraySet<>();
    private static volatile Map<String, String> oaid;

    public static void addObserver(IOaidObserver observer) {
        if (observer == null) {
            return;
        }
        observers.add(observer);
        Map<String, String> known = oaid;
        if (known != null) {
            observer.onOaidLoaded(known);
        }
    }

    public static void removeObserver(IOaidObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    /** Null while unknown. */
    public static Map getOaidInfo(Context context) {
        if (oaid == null) {
            try {
                Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return oaid;
    }
}
