// Stand-in for the JiGuang JVerification (one-key sign-in) SDK: reports ready; the carrier number comes from the
// system property tzz.carrierPhone, and loginAuth hands back the token "jv-<phone>" for it. With no number set,
// pre-login and loginAuth report failure, so the app falls back to SMS-code login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class JVerificationInterface {
    public static final String CARRIER_PHONE_PROPERTY = "tzz.carrierPhone";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig customUIConfig;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return true;
    }

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /** 7000 when a carrier number is set, 7001 otherwise. */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        final String phone = carrierPhone();
        MAIN.post(() -> {
            if (phone != null) {
                listener.onResult(7000, "pre-login ok");
            } else {
                listener.onResult(7001, "no carrier number");
            }
        });
    }

    /** 6000 with the login token "jv-<phone>" when a carrier number is set, 6001 otherwise. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        final String phone = carrierPhone();
        final AuthPageEventListener events = settings != null ? settings.getAuthPageEventListener() : null;
        MAIN.post(() -> {
            if (phone != null) {
                if (events != null) {
                    events.onEvent(2, "auth page shown");
                }
                listener.onResult(6000, "jv-" + phone, "CM");
            } else {
                listener.onResult(6001, "no carrier number", "");
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }

    private static String carrierPhone() {
        String phone = System.getProperty(CARRIER_PHONE_PROPERTY);
        return TextUtils.isEmpty(phone) ? null : phone.trim();
    }
}
