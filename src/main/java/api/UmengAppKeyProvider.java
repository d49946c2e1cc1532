/*
 * Reads the UMENG_APPKEY string from the app's manifest meta-data through PackageManager with
 * GET_META_DATA and puts it into the JSON object under appkey. a() returns true on every path.
 */
package api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengAppKeyProvider extends com.bytedance.bdtracker.g0_2 {

    public Context context;

    public UmengAppKeyProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean a(JSONObject json) throws JSONException {
        String pkgName = this.context.getPackageName();
        try {
            PackageManager pm = this.context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                pkgName, PackageManager.GET_META_DATA
            );
            Bundle bundle = appInfo.metaData;
            // An app without meta-data adds nothing.
            if (bundle == null) {
                return true;
            }
            String metaData = "UMENG_APPKEY";
            if (TextUtils.isEmpty(metaData)) {
                return true;
            }
            // Bundle.getString gives null for a missing key, and JSONObject.put with a null value
            // removes appkey instead of adding it.
            json.put("appkey", bundle.getString(metaData));
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only logged; the method still returns true, so callers
            // cannot tell whether a key was found.
            ALog.error("", e);
        }
        return true;
    }
}
