/*
 * Reads the OAID through the vendor SDK's callback, caches it in a static map and pushes it to the
 * observers. getOaidInfo starts the read and returns the cache, which may still be null while the
 * read is pending. Observers added after the value is known receive it at once.
 */
package api;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.IOaidObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * OAID from the vendor OAID SDK, kept once read and handed to the observers.
 */
public class OaidManager {
    public static final CopyOnWriteArraySet<IOaidObserver> observers = new CopyOnWriteArraySet<>();
    private static volatile Map<String, String> oaid;

    public static void addObserver(IOaidObserver observer) {
        if (observer == null) {
            return;
        }
        observers.add(observer);
        // The volatile field is read once into a local, so the null check and the call see the
        // same map.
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
            // Every call made while the cache is empty starts another read. A read that reports no
            // support, no supplier or a null OAID leaves the cache null.
            MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
                if (isSupport && supplier != null && supplier.getOAID() != null) {
                    Map<String, String> info = new HashMap<>();
                    info.put("id", supplier.getOAID());
                    oaid = info;
                    for (IOaidObserver observer : observers) {
                        observer.onOaidLoaded(info);
                    }
                }
            });
        }
        return oaid;
    }
}
