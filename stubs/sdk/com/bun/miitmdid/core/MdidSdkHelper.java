// Stand-in for the vendor OAID SDK (a device identifier service): reports the OAID set in the system
// property "tzz.oaid", or no support when it is unset.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String oaid = System.getProperty("tzz.oaid");
        if (oaid == null || oaid.isEmpty()) {
            listener.OnSupport(false, null);
        } else {
            listener.OnSupport(true, () -> oaid);
        }
        return 0;
    }
}
