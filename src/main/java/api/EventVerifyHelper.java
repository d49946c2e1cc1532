/*
 * Locates an optional verifier by reflection when the class loads and forwards events to it. If
 * none was found, verifyEvent does nothing and isVerifyEnabled returns false.
 */
package api;

import com.bytedance.bdtracker.o2_2;

import java.lang.reflect.Method;

import org.json.JSONArray;

public class EventVerifyHelper {
    public static o2_2 verifier;

    public static void verifyEvent(String eva, JSONArray js) {
        if (verifier != null) {
            verifier.a(eva, js);
        }
    }

    public static boolean isVerifyEnabled() {
        if (verifier != null) {
            return verifier.a();
        }
        return false;
    }

    static {
        // Looks up the class by name and calls its static no-argument inst(). A result that is not
        // an o2_2 is ignored. Checked exceptions are swallowed, while any Error is logged and
        // rethrown, which makes class initialization fail.
        o2_2 iEventVerify = null;
        try {
            Class e = Class.forName("com.bytedance.applog.et_verify.EventVerify");
            Method method = e.getMethod("inst");
            Object obj = method.invoke((Object) null);
            if (obj instanceof o2_2) {
                iEventVerify = (o2_2) obj;
            }
        } catch (Exception e) {
        } catch (Throwable e) {
            ALog.log("can't find event verify, should compile with ET", null);
            throw e;
        }
        if (iEventVerify != null) {
            ALog.log(iEventVerify.toString(), null);
        } else {
            ALog.log("can't find event verify, should compile with ET", null);
        }
        verifier = iEventVerify;
    }
}
