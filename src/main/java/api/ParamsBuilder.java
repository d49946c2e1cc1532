/*
 * Builds request URLs carrying a common set of query parameters. buildUrls picks URLs from the
 * core's UriConfig, optionally adds tt_data=a, then runs each through appendParams and
 * HttpClient.fillTemplate. appendParams fills a map through addCommonParams, which reads device
 * and app fields from the JSON (or the AppLog header when it is null) via getJsonValue, then lets
 * legacy config, the extra-params hook and new-user-mode params add to or replace them. Only keys
 * the URL's query lacks are appended.
 */
package api;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.applog.IExtraParams;
import com.bytedance.applog.Level;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.UIUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ParamsBuilder {

    /**
     * Each spec copies the JSON value at sourceKey, if it has valueType, into the query under
     * targetKey; install_id becomes iid and app_version becomes version_name.
     */
    public static final ParamSpec[] PARAM_MAPPINGS = new ParamSpec[] {
            new ParamSpec("aid", "aid", String.class),
            new ParamSpec("google_aid", "google_aid", String.class),
            new ParamSpec("carrier", "carrier", String.class),
            new ParamSpec("mcc_mnc", "mcc_mnc", String.class),
            new ParamSpec("sim_region", "sim_region", String.class),
            new ParamSpec("device_id", "device_id", String.class),
            new ParamSpec("bd_did", "bd_did", String.class),
            new ParamSpec("install_id", "iid", String.class),
            new ParamSpec("clientudid", "clientudid", String.class),
            new ParamSpec("app_name", "app_name", String.class),
            new ParamSpec("app_version", "version_name", String.class),
            new ParamSpec("version_code", "version_code", Integer.class),
            new ParamSpec("manifest_version_code", "manifest_version_code", Integer.class),
            new ParamSpec("update_version_code", "update_version_code", Integer.class),
            new ParamSpec("sdk_version_code", "sdk_version_code", Integer.class)
    };

    /**
     * Optional hook giving extra params per level; volatile so a hook set on one thread is seen by
     * request threads.
     */
    public static volatile IExtraParams extraParams;

    /**
     * A null json falls back to AppLog.getHeaderField. A missing key, a null clazz or a
     * value of another type yields defaultValue. A failed cast, such as a Long read for an Integer
     * spec, is logged rather than thrown.
     */
    @Nullable
    public static <T> T getJsonValue(
            @Nullable JSONObject json, String key, T defaultValue, Class<T> clazz
    ) {
        if (json == null) {
            return applog.AppLog.getHeaderField(key, defaultValue, clazz);
        }

        Object value = json.opt(key);
        Object result = null;
        if (value != null && clazz != null) {
            try {
                result = clazz.cast(value);
            } catch (Throwable throwable) {
                ALog.error("U SHALL NOT PASS!", throwable);
            }
        }
        // A value of another type gives defaultValue, so a version_code stored as the string "5"
        // yields null for the Integer spec and is left out.
        return result != null ? (T) result : defaultValue;
    }

    public static String[] buildUrls(
            com.bytedance.bdtracker.w_2 core,
            JSONObject bodyData,
            boolean useReportUri,
            int strategy
    ) {
        applog.UriConfig uc = core.k();
        String[] urls;

        // useReportUri overrides strategy and takes the backup URLs.
        if (useReportUri) {
            urls = uc.getBackupUrls();
        } else {
            // Strategy 0 uses every URL, and 1 uses only the primary URL when it is non-empty,
            // otherwise all URLs. Any other value yields an empty array, so the result is empty.
            switch (strategy) {
                case 0: // all url
                    urls = uc.getUrls();
                    break;
                case 1: // primary url
                    if (!TextUtils.isEmpty(uc.getPrimaryUrl())) {
                        urls = new String[]{ uc.getPrimaryUrl() };
                    } else {
                        urls = uc.getUrls();
                    }
                    break;
                default:
                    urls = new String[0];
                    break;
            }
        }

        String[] result = new String[urls.length];
        boolean isSsmix = applog.AppLog.isEnabled();

        for (int i = 0, len = urls.length; i < len; i++) {
            result[i] = urls[i];
            // The separator depends on an existing query: a URL without one gets ?tt_data=a, one
            // with x=1 gets &tt_data=a.
            if (isSsmix) {
                result[i] = StringUtils.appendTo(
                    new StringBuilder(), result[i], result[i].contains("?") ? "&tt_data=a" : "?tt_data=a"
                );
            }
            // Level.L1 leaves out the L0-only fields mac_address, uuid, aliyun_uuid and openudid.
            result[i] = appendParams(
                core.e, bodyData, result[i], true, Level.L1
            );
            result[i] = HttpClient.fillTemplate(result[i], HttpClient.templateKey);
        }
        return result;
    }

    public static String appendParams(
            Context context,
            JSONObject json,
            String url,
            boolean isSsmixReq,
            Level level
    ) {
        // With no context or an empty URL the input comes back unchanged, so a null url stays
        // null.
        if (context == null || TextUtils.isEmpty(url)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        Set<String> queryNames = uri.getQueryParameterNames();
        Uri.Builder uriBuilder = uri.buildUpon();
        // A HashMap gives the appended parameters no fixed order.
        Map<String, String> params = new HashMap<>();

        addCommonParams(context, json, isSsmixReq, params, level);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A key already in the URL wins over the computed value, and empty values are skipped;
            // a URL with aid=1 keeps aid=1 whatever the JSON holds.
            if (!queryNames.contains(key) && !TextUtils.isEmpty(value)) {
                uriBuilder.appendQueryParameter(key, entry.getValue());
            }
        }
        return uriBuilder.build().toString();
    }

    public static void addCommonParams(
            Context context,
            JSONObject json,
            boolean isSsmixReq,
            Map<String, String> params,
            Level level
    ) {
        // A missing context, map or level leaves params untouched.
        if (context == null || params == null || level == null) {
            return;
        }

        // _rticket is the current time in milliseconds, so the URL differs from one millisecond to
        // the next.
        params.put("_rticket", String.valueOf(System.currentTimeMillis()));
        params.put("device_platform", "android");
        if (isSsmixReq) {
            params.put("ssmix", "a");
        }

        String resolution = UIUtils.z(context);
        if (!TextUtils.isEmpty(resolution)) {
            params.put("resolution", resolution);
        }
        int dpi = UIUtils.t(context);
        if (dpi > 0) {
            params.put("dpi", String.valueOf(dpi));
        }
        params.put("device_type", Build.MODEL);
        params.put("device_brand", Build.BRAND);
        params.put(
                "language",
                context.getResources().getConfiguration().locale.getLanguage()
        );
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));

        String osVersion = Build.VERSION.RELEASE;
        // os_version is cut to its first 10 characters; a 12-character release string keeps 10.
        if (osVersion != null && osVersion.length() > 10) {
            osVersion = osVersion.substring(0, 10);
        }
        params.put("os_version", osVersion);

        String ac = NetworkUtils.g(context);
        if (!TextUtils.isEmpty(ac)) {
            params.put("ac", ac);
        }

        // With a null json each lookup falls back to AppLog.getHeaderField.
        for (ParamSpec spec : PARAM_MAPPINGS) {
            Object value = getJsonValue(json, spec.sourceKey, null, spec.valueType);
            if (value != null) {
                params.put(spec.targetKey, value.toString());
            }
        }

        // tweaked_channel takes precedence; channel is read only when tweaked_channel is empty or
        // missing.
        String channel = getJsonValue(json, "tweaked_channel", "", String.class);
        if (TextUtils.isEmpty(channel)) {
            channel = getJsonValue(json, "channel", "", String.class);
        }
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }

        String cdid = getJsonValue(json, "cdid", null, String.class);
        if (!TextUtils.isEmpty(cdid)) {
            params.put("cdid", cdid);
        }

        boolean hasPermission = PermissionUtils.hasPermission(context);
        // Only L0 adds mac_address and uuid, and only when PermissionUtils.hasPermission is true
        // and, for uuid, UuidUtils.isValid accepts the value. L0 also adds aliyun_uuid whether or
        // not that permission is held.
        if (level == Level.L0) {
            if (hasPermission) {
                String mc = getJsonValue(json, "mc", null, String.class);
                String udid = getJsonValue(json, "udid", null, String.class);
                if (!TextUtils.isEmpty(mc)) {
                    params.put("mac_address", mc);
                }
                if (UuidUtils.isValid(udid)) {
                    params.put("uuid", udid);
                }
            }
            String aliyunUuid = getJsonValue(json, "aliyun_uuid", null, String.class);
            if (!TextUtils.isEmpty(aliyunUuid)) {
                params.put("aliyun_uuid", aliyunUuid);
            }
        }

        String buildSerial = getJsonValue(json, "build_serial", null, String.class);
        if (!TextUtils.isEmpty(buildSerial)) {
            params.put("build_serial", buildSerial);
        }

        if (level == Level.L0) {
            String openUdid = getJsonValue(json, "openudid", null, String.class);
            if (!TextUtils.isEmpty(openUdid)) {
                params.put("openudid", openUdid);
            }
        }

        // Since put overwrites, a legacy config always replaces aid, version_code,
        // manifest_version_code and update_version_code from the JSON. It replaces channel,
        // app_name and version_name only when its own value is non-empty.
        com.bytedance.bdtracker.c_2 config = applog.AppLog.getLegacyConfig();
        if (config != null) {
            params.put("aid", String.valueOf(config.l()));
            channel = config.c();
            if (TextUtils.isEmpty(channel)) {
                channel = config.j();
            }
            if (!TextUtils.isEmpty(channel)) {
                params.put("channel", channel);
            }
            String appName = config.d();
            if (!TextUtils.isEmpty(appName)) {
                params.put("app_name", appName);
            }
            params.put("version_code", String.valueOf(config.e()));
            String versionName = config.a();
            if (!TextUtils.isEmpty(versionName)) {
                params.put("version_name", versionName);
            }
            params.put(
                    "manifest_version_code",
                    String.valueOf(config.h())
            );
            params.put(
                    "update_version_code",
                    String.valueOf(config.i())
            );

            String abVersion = config.k();
            if (!TextUtils.isEmpty(abVersion)) {
                params.put("ab_version", abVersion);
            }
            String abClient = config.b();
            if (!TextUtils.isEmpty(abClient)) {
                params.put("ab_client", abClient);
            }
            String abGroup = config.g();
            if (!TextUtils.isEmpty(abGroup)) {
                params.put("ab_group", abGroup);
            }
            String abFeature = config.f();
            if (!TextUtils.isEmpty(abFeature)) {
                params.put("ab_feature", abFeature);
            }
            long abFlag = config.m();
            // abflag is added only for positive values, so 0 or a negative value omits it.
            if (abFlag > 0L) {
                params.put("abflag", String.valueOf(abFlag));
            }
        }

        try {
            // Extra params never replace an existing key, and empty keys or values are skipped. A
            // hook that throws is logged and the method goes on to the last step.
            Map<String, String> extra =
                    extraParams != null ? extraParams.a(level) : null;
            if (extra != null && !extra.isEmpty()) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (entry != null) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)
                                && !params.containsKey(key)) {
                            params.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ALog.error("U SHALL NOT PASS!", e);
        }

        if (applog.AppLog.isMainProcess(context)) {
            // putAll runs last, so in the main process these values replace any earlier value
            // under the same key.
            params.putAll(NewUserModeUtil.getInstance(context).params);
        }
    }

    /**
     * Pairs a JSON key with a query key and the type the JSON value must have to be copied.
     */
    public static class ParamSpec {

        public final String sourceKey;
        public final String targetKey;
        public final Class valueType;

        public ParamSpec(String sourceKey, String targetKey, Class valueType) {
            this.sourceKey = sourceKey;
            this.targetKey = targetKey;
            this.valueType = valueType;
        }
    }
}
