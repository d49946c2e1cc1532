/*
 * Static facade over an analytics core: init() builds the shared InitInfo, SettingsStore and core
 * object once and keeps them in static fields that the other methods read. Event methods check
 * their input, turn Bundle or JSON parameters into a JSON string and wrap them in record objects
 * passed to w_2.l. Header, identity and configuration setters write through SettingsStore, and
 * several also persist the value with PrefsUtil, but only when updateHeader reports a change. Most
 * methods first test that init() has run; if it has not they return "", null or an empty value, or
 * do nothing.
 */
package applog;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IEventObserver;
import com.bytedance.applog.IExtraParams;
import com.bytedance.applog.IHeaderCustomTimelyCallback;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.ISessionObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.applog.network.INetworkClient;
import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.bdtracker.b0_2;
import com.bytedance.bdtracker.u_2;
import com.bytedance.bdtracker.w_2;
import com.bytedance.common.utility.Logger;

import api.PrefsUtil;
import api.EventData;
import api.NewUserModeUtil;
import api.EventObserverHub;
import api.ExcludeSetFilter;
import api.InitInfo;
import api.ActivityPageTracker;
import api.AccountUtil;
import api.DataObserverHub;
import api.EventDataEvent;
import api.OaidManager;
import api.WhitelistFilter;
import api.SettingsStore;
import api.EventRecord;
import api.DeepLinkManager;
import api.ParamsBuilder;
import api.SessionDispatcher;
import api.ProcessUtil;
import api.ALog;
import api.UserProfileSender;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLog {
    public static final String DEFAULT_EVENT_TAG = "event_v1";
    public static final int TYPE_PROFILE_SET = 0;
    public static final int TYPE_PROFILE_SET_ONCE = 1;
    /**
     * Core object created in init(); null before that, which is why most entry points test it
     * first.
     */
    public static w_2 sCore;
    @SuppressLint({"StaticFieldLeak"})
    public static volatile InitInfo sInitInfo;
    /**
     * Page tracker; it is registered for lifecycle callbacks only when the config asks, and is
     * otherwise fed through notifyActivityResumed/Paused and initWithActivity.
     */
    public static volatile ActivityPageTracker sLifecycle;
    public static IHeaderCustomTimelyCallback sHeaderCallback = null;
    /**
     * Set from the InitConfig in init() or to true by start(); isNewUserMode returns false while
     * it is false.
     */
    public static volatile boolean sStarted = false;
    public static Application sApplication = null;
    /**
     * Null means no explicit port was set, so getHttpMonitorPort falls back to the stored
     * preference.
     */
    public static Integer sHttpMonitorPort = null;
    public static boolean sEnabled = true;
    /**
     * Changed only through setReady and read back by isReady.
     */
    public static volatile boolean sReady = false;
    @SuppressLint({"StaticFieldLeak"})
    public static volatile SettingsStore sDataManager = null;
    /**
     * Null means no event filter; setEventFilter replaces it as a whole.
     */
    public static volatile b0_2 sEventFilter = null;
    /**
     * Stays 0 until the body of init() has finished, then becomes 1.
     */
    public static int sInitState = 0;
    /**
     * Created and started on the first startDomPicker call and kept for later calls.
     */
    private static HandlerThread sDomPickerThread = null;

    /**
     * Every member is static; creating an instance only writes a log line.
     */
    public AppLog() {
        ALog.log("U SHALL NOT PASS!", (Throwable) null);
    }

    /**
     * Pending message 15 is removed before a new one is posted, so repeated calls leave only the
     * latest flag and model type queued.
     */
    public static void sendAdjustMessage(boolean isImei, String modelType) {
        w_2 core = sCore;
        if (core != null) {
            core.k.removeMessages(15);
            core.k.obtainMessage(15, new Object[]{Boolean.valueOf(isImei), modelType}).sendToTarget();
        }
    }

    public static void setReady(boolean ready) {
        sReady = ready;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static boolean isStarted() {
        return sStarted;
    }

    public static boolean isReady() {
        return sReady;
    }

    public static com.bytedance.bdtracker.c_2 getLegacyConfig() {
        return null;
    }

    public static void setLegacyConfig(com.bytedance.bdtracker.c_2 config) {
    }

    public static void setExtraParams(IExtraParams params) {
        ParamsBuilder.extraParams = params;
    }

    public static IHeaderCustomTimelyCallback getHeaderCallback() {
        return sHeaderCallback;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    /**
     * Synchronized on the class and guarded by sApplication, so only the first call builds
     * anything; later calls, even with a different config, change nothing.
     */
    public static void init(@NonNull Context context, @NonNull InitConfig config) {
        synchronized (AppLog.class) {
            if (sApplication == null) {
                ALog.init(context, config.v(), config.b0());
                ALog.log("Inited Begin", (Throwable) null);
                // Keeping the application context means a passed Activity is not held by this
                // static field.
                sApplication = (Application) context.getApplicationContext();
                // Order matters: SettingsStore takes the InitInfo, and the core takes both of
                // them.
                sInitInfo = new InitInfo(sApplication, config);
                sDataManager = new SettingsStore(sApplication, sInitInfo);
                sCore = new w_2(sApplication, sInitInfo, sDataManager);
                sLifecycle = new ActivityPageTracker(config.A());
                // Without this registration the tracker sees only pages reported by hand through
                // notifyActivityResumed/Paused or initWithActivity.
                if (config.a()) {
                    sApplication.registerActivityLifecycleCallbacks(sLifecycle);
                }
                // Optional security helper, initialised only when it is on the classpath
                try {
                    Class<?> metaSecHelperCls = Class.forName("com.bytedance.applog.metasec.AppLogSecHelper");
                    Method initMethod = metaSecHelperCls.getDeclaredMethod("init", Context.class);
                    // setAccessible allows a non-public static init to be called; any reflection
                    // failure, including an absent class, is swallowed so init still completes.
                    initMethod.setAccessible(true);
                    initMethod.invoke(null, context);
                } catch (Exception e) {
                }
                sInitState = 1;
                // The config decides whether collection starts now; if it does not, start() must
                // be called later.
                sStarted = config.b();
                ALog.log("Inited End", (Throwable) null);
            }
        }
    }

    /**
     * A null or empty object is ignored.
     */
    public static void addHeaderInfo(JSONObject params) {
        if (sCore != null && params != null && params.length() != 0) {
            sCore.n(params);
        }
    }

    public static void setAccount(Account account) {
        if (sDataManager != null) {
            ALog.log("setAccount " + account, (Throwable) null);
            sDataManager.setAccount(account);
        }
    }

    /**
     * Wraps the single pair in a one-entry map for setCustomHeaders; an empty key is ignored,
     * while a null value is passed through.
     */
    public static void setHeaderParam(String key, Object value) {
        if (sDataManager != null && !TextUtils.isEmpty(key)) {
            HashMap<String, Object> custom = new HashMap<>();
            custom.put(key, value);
            sDataManager.setCustomHeaders(custom);
        }
    }

    /**
     * Goes through setHeaderParam with the fixed key "touch_point".
     */
    public static void setTouchPoint(String value) {
        setHeaderParam("touch_point", value);
    }

    public static void setTracerData(JSONObject value) {
        if (sDataManager != null) {
            sDataManager.updateHeader("tracer_data", value);
        }
    }

    public static void setMonitorPort(int monitorPort) {
        sHttpMonitorPort = Integer.valueOf(monitorPort);
    }

    public static void setHeaderParams(HashMap<String, Object> map) {
        if (sDataManager != null) {
            sDataManager.setCustomHeaders(map);
        }
    }

    /**
     * Returns null before init. The store's abVersionInHeader decides the source: the header's
     * "ab_sdk_version" or the InitInfo's value, and it is "" if neither yields one.
     */
    public static String getAbSdkVersion() {
        if (sDataManager != null) {
            SettingsStore store = sDataManager;
            String version = "";
            if (store.abVersionInHeader) {
                version = store.header.optString("ab_sdk_version", "");
            } else {
                InitInfo info = store.initInfo;
                if (info != null) {
                    version = info.getAbSdkVersion();
                }
            }
            return version;
        }
        return null;
    }

    /**
     * Each value is written to the header and persisted only if it changed. If either changed,
     * core.d runs on core.l and core.g; for example, a new language with the same region still
     * triggers both calls.
     */
    public static void setLanguageAndRegion(String language, String region) {
        w_2 core = sCore;
        if (core != null) {
            SettingsStore languageStore = core.j;
            boolean languageChanged = languageStore.updateHeader("app_language", language);
            if (languageChanged) {
                PrefsUtil.putString(languageStore.initInfo.configPrefs, "app_language", language);
            }
            SettingsStore regionStore = core.j;
            boolean regionChanged = regionStore.updateHeader("app_region", region);
            if (regionChanged) {
                PrefsUtil.putString(regionStore.initInfo.configPrefs, "app_region", region);
            }
            // Both updates have already run, so | only combines the two results.
            boolean reloadAll = languageChanged | regionChanged;
            if (reloadAll) {
                core.d(core.l);
                core.d(core.g);
            }
        }
    }

    /**
     * Persisted to configPrefs only when updateHeader returns true, so an unchanged agent writes
     * nothing.
     */
    public static void setUserAgent(String userAgent) {
        if (sDataManager != null) {
            SettingsStore store = sDataManager;
            if (store.updateHeader("user_agent", userAgent)) {
                PrefsUtil.putString(store.initInfo.configPrefs, "user_agent", userAgent);
            }
        }
    }

    /**
     * Does nothing before init; otherwise it replaces the core's picker with a DomSender loaded by
     * reflection.
     */
    public static void startDomPicker(String url) {
        w_2 core = sCore;
        if (core != null) {
            u_2 picker = core.t;
            if (picker != null) {
                // The current picker is flagged before it is replaced by the new one.
                picker.e = true;
            }
            try {
                Constructor<?> constructor = Class.forName("com.bytedance.applog.picker.DomSender")
                        .getConstructor(w_2.class, String.class);
                // The thread is started once and reused on later calls.
                if (sDomPickerThread == null) {
                    sDomPickerThread = new HandlerThread("bd_tracker_d");
                    sDomPickerThread.start();
                }
                // The sender is built from the static w_2.C, not the local core, plus the URL,
                // then posted as message 9.
                core.t = (u_2) constructor.newInstance(w_2.C, url);
                core.k.sendMessage(core.k.obtainMessage(9, core.t));
            } catch (Exception e) {
                ALog.log("U SHALL NOT PASS!", e);
            }
        }
    }

    /**
     * Uses DEFAULT_EVENT_TAG as category, the name as tag, no label and zero values.
     */
    public static void onEvent(String eventName) {
        trackCustomEvent("event_v1", eventName, null, 0L, 0L, null);
    }

    public static void onEventWithTag(String category, String tag) {
        trackCustomEvent("event_v1", category, tag, 0L, 0L, null);
    }

    /**
     * All five values pass straight through; there is no extra JSON.
     */
    public static void onEventFull(String category, String tag, String label, long value, long extValue) {
        trackCustomEvent(category, tag, label, value, extValue, null);
    }

    public static void onEventBundle(@NonNull String event, @Nullable Bundle params) {
        eventWithBundle(event, params, 0);
    }

    public static void handleDeepLink(Uri uri) {
        if (sCore != null) {
            sCore.b(uri);
        }
    }

    /**
     * Both category and tag must be non-empty; otherwise the event is logged and dropped.
     */
    public static void trackCustomEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, JSONObject extJson) {
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(tag)) {
            // The extra JSON is stored as a string, so later changes to the caller's object do not
            // affect the record.
            String ext = extJson != null ? extJson.toString() : null;
            EventData event = new EventData(category, tag, label, value, extValue, ext);
            w_2.l(event);
            return;
        }
        ALog.log("category or tag is empty", (Throwable) null);
    }

    /**
     * Type 0 matches TYPE_PROFILE_SET; nothing is sent before init.
     */
    public static void profileSet(JSONObject params, UserProfileCallback callback) {
        w_2 core = sCore;
        if (core != null && core.k != null) {
            UserProfileSender.send(core, 0, params, callback, core.k, false);
        }
    }

    /**
     * Type 1 matches TYPE_PROFILE_SET_ONCE.
     */
    public static void profileSetOnce(JSONObject params, UserProfileCallback callback) {
        w_2 core = sCore;
        if (core != null && core.k != null) {
            UserProfileSender.send(core, 1, params, callback, core.k, false);
        }
    }

    public static void onEventV3(@NonNull String eventName) {
        eventWithJson(eventName, null);
    }

    /**
     * Sends with event type 0.
     */
    public static void eventWithJson(@NonNull String event, @Nullable JSONObject params) {
        eventInternal(event, params, 0);
    }

    /**
     * An empty name is logged and dropped. Params are turned into a string now, so null params
     * give a record with a null parameter string.
     */
    public static void eventInternal(@NonNull String event, @Nullable JSONObject params, int eventType) {
        if (TextUtils.isEmpty(event)) {
            ALog.log("event name is empty", (Throwable) null);
            return;
        }
        w_2.l(new EventRecord(event, false, params != null ? params.toString() : null, eventType));
    }

    /**
     * Copies every bundle entry into a JSON object; a null or empty bundle gives null params. If
     * copying throws, the error is logged and the event is still sent with the entries copied so
     * far.
     */
    public static void eventWithBundle(@NonNull String event, @Nullable Bundle params, int eventType) {
        JSONObject jsonParams = null;
        if (params != null) {
            try {
                if (!params.isEmpty()) {
                    jsonParams = new JSONObject();
                    for (String key : params.keySet()) {
                        jsonParams.put(key, params.get(key));
                    }
                }
            } catch (Throwable th) {
                ALog.log("U SHALL NOT PASS!", th);
            }
        }
        eventInternal(event, jsonParams, eventType);
    }

    /**
     * Both a non-empty name and at least one parameter are needed; exceptions while building or
     * passing the record are logged, not thrown.
     */
    public static void onEventData(@NonNull String event, @Nullable JSONObject params) {
        if (TextUtils.isEmpty(event) || params == null || params.length() <= 0) {
            ALog.log("call onEventData with invalid params, return", (Throwable) null);
            return;
        }
        try {
            w_2.l(new EventDataEvent(event, params));
        } catch (Exception e) {
            ALog.log("call onEventData get exception: ", e);
        }
    }

    /**
     * At least one of the second app id or name must be given. The caller's JSON object is changed
     * in place by the added fields.
     */
    public static void onSecondAppEventJson(@NonNull String event, @Nullable JSONObject params, @Nullable String secondAppId, @Nullable String secondAppName, @NonNull String productName) {
        if (TextUtils.isEmpty(secondAppId) && TextUtils.isEmpty(secondAppName)) {
            ALog.log("both second appid and second app name is empty, return", (Throwable) null);
            return;
        }
        if (params == null) {
            params = new JSONObject();
        }
        // For example, event "pay" is sent as "second_app_pay".
        String processedEventName = "second_app_" + event;
        try {
            params.put("params_for_special", "second_app");
            params.put("second_appid", secondAppId);
            params.put("second_appname", secondAppName);
            params.put("product_type", productName);
        } catch (Throwable th) {
            ALog.log("U SHALL NOT PASS!", th);
        }
        eventWithJson(processedEventName, params);
    }

    /**
     * Unlike the JSON variant, a null or empty bundle sends the prefixed event with null params
     * and no second-app fields.
     */
    public static void onSecondAppEventBundle(@NonNull String event, @Nullable Bundle params, @Nullable String secondAppId, @Nullable String secondAppName, @NonNull String productName) {
        if (TextUtils.isEmpty(secondAppId) && TextUtils.isEmpty(secondAppName)) {
            ALog.log("both second appid and second app name is empty, return", (Throwable) null);
            return;
        }
        String processedEventName = "second_app_" + event;
        JSONObject jsonParams = null;
        if (params != null) {
            try {
                if (!params.isEmpty()) {
                    jsonParams = new JSONObject();
                    for (String key : params.keySet()) {
                        jsonParams.put(key, params.get(key));
                    }
                    jsonParams.put("params_for_special", "second_app");
                    jsonParams.put("second_appid", secondAppId);
                    jsonParams.put("second_appname", secondAppName);
                    jsonParams.put("product_type", productName);
                }
            } catch (Throwable th) {
                ALog.log("U SHALL NOT PASS!", th);
            }
        }
        eventWithJson(processedEventName, jsonParams);
    }

    /**
     * Values are checked with AccountUtil.checkValueTypes against String and Integer, with String
     * as the allowed array element type. A failed check logs and returns. A JSONException from the
     * check is only logged, and the params are then still applied.
     */
    public static void setHeaderInfo(JSONObject params) {
        if (sCore == null || params == null || params.length() == 0) {
            return;
        }
        try {
            boolean dataLegal = AccountUtil.checkValueTypes(params, new Class[]{String.class, Integer.class}, new Class[]{String.class});
            if (!dataLegal) {
                ALog.log("only support String、Int、String Array！", new Exception());
                return;
            }
        } catch (JSONException e) {
            ALog.log("", e);
        }
        sCore.f(params);
    }

    /**
     * Same flow as setHeaderInfo, but only Integer values are allowed and no array classes are
     * passed.
     */
    public static void setIntHeaderInfo(JSONObject params) {
        if (sCore == null || params == null || params.length() == 0) {
            return;
        }
        try {
            boolean dataLegal = AccountUtil.checkValueTypes(params, new Class[]{Integer.class}, null);
            if (!dataLegal) {
                ALog.log("only support Int", new Exception());
                return;
            }
        } catch (JSONException e) {
            ALog.log("", e);
        }
        sCore.m(params);
    }

    /**
     * Must follow init(), or it throws IllegalStateException. If the store then forbids
     * collection, the stored sim serial header is cleared.
     */
    public static void setCollectSimSerial(boolean collectSimSerial) {
        if (sDataManager != null) {
            SettingsStore store = sDataManager;
            store.collectSimSerial = collectSimSerial;
            if (!store.canCollectSimSerial()) {
                store.updateHeader("sim_serial_number", null);
            }
        } else {
            throw new IllegalStateException("Applog还未init()");
        }
    }

    /**
     * Reads the store directly, so it must be called after init().
     */
    public static boolean isCollectSimSerial() {
        return sDataManager.canCollectSimSerial();
    }

    public static void addEventObserver(IEventObserver eventObserver) {
        EventObserverHub.getInstance().addObserver(eventObserver);
    }

    public static void removeEventObserver(IEventObserver eventObserver) {
        EventObserverHub.getInstance().removeObserver(eventObserver);
    }

    public static void addSessionObserver(ISessionObserver sessionObserver) {
        SessionDispatcher.getInstance().addObserver(sessionObserver);
    }

    public static void removeSessionObserver(ISessionObserver receiver) {
        SessionDispatcher.getInstance().removeObserver(receiver);
    }

    public static void addDataObserver(IDataObserver dataObserver) {
        DataObserverHub.getInstance().addObserver(dataObserver);
    }

    public static void removeDataObserver(IDataObserver dataObserver) {
        DataObserverHub.getInstance().removeObserver(dataObserver);
    }

    /**
     * Empties the hub's observer collection directly, removing every data observer at once.
     */
    public static void clearDataObservers() {
        DataObserverHub.getInstance().observers.clear();
    }

    /**
     * Only Activity contexts count; the page is identified by class name and the instance's
     * hashCode.
     */
    public static void onContextResumed(Context context) {
        if (context instanceof Activity) {
            notifyActivityResumed(context.getClass().getName(), context.hashCode());
        }
    }

    public static void onContextPaused(Context context) {
        if (context instanceof Activity) {
            notifyActivityPaused();
        }
    }

    /**
     * The lifecycle callbacks registered in init() only report later events, so an already created
     * and resumed activity is replayed into the tracker here.
     */
    public static void initWithActivity(@NonNull Context context, @NonNull InitConfig config, Activity activity) {
        init(context, config);
        if (sLifecycle != null && activity != null) {
            sLifecycle.onActivityCreated(activity, null);
            sLifecycle.onActivityResumed(activity);
        }
    }

    /**
     * Both sStarted and core.s keep this to one run, so message 1 is sent at most once. It expects
     * init() to have run.
     */
    public static void start() {
        if (!sStarted) {
            sStarted = true;
            w_2 core = sCore;
            if (!core.s) {
                core.s = true;
                core.q.sendEmptyMessage(1);
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtil.isMainProcess(context);
    }

    /**
     * True only when started, running in the main process and the DeviceParamsProvider class can
     * be loaded; any Throwable gives false.
     */
    public static boolean isNewUserMode() {
        if (!isStarted()) {
            return false;
        }
        try {
            if (ProcessUtil.isCurrentMainProcess()) {
                Class.forName("com.bytedance.applog.manager.newuser.DeviceParamsProvider");
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Runs only in the main process with a non-null context; the mode is written to the account's
     * user data only when the util's shouldSave allows.
     */
    public static void saveNewUserModeToAccount(Context context, boolean isNewUserMode) {
        if (context == null || !ProcessUtil.isCurrentMainProcess()) {
            return;
        }
        NewUserModeUtil newUserModeUtil = NewUserModeUtil.getInstance(context);
        newUserModeUtil.newUserMode = isNewUserMode;
        if (newUserModeUtil.shouldSave()) {
            String json;
            try {
                json = newUserModeUtil.toJsonString();
            } catch (JSONException e) {
                ALog.log("", e);
                json = "";
            }
            // The account is looked up with the context held by the util instance, not the
            // argument.
            Context savedContext = newUserModeUtil.contextRef.get();
            // If JSON building failed, the value is just the prefix "newUserModeUtil:" with
            // nothing after it.
            String userData = "newUserModeUtil:" + json;
            try {
                AccountManager manager = AccountManager.get(savedContext);
                Account account = AccountUtil.getAccount(savedContext);
                if (manager != null && account != null) {
                    manager.setUserData(account, "new_user_mode_account", userData);
                } else {
                    Logger.d("NewUserModeUtil", "OnEncryptToAccount: failed");
                }
            } catch (Throwable th) {
                ALog.log("", th);
            }
        }
    }

    public static void setClientInfo(String appInfo) {
        if (sDataManager != null && !TextUtils.isEmpty(appInfo)) {
            sDataManager.setClientInfo(appInfo);
        }
    }

    /**
     * Builds a one-entry object that maps the key to "" and passes it to the core; nothing happens
     * before init.
     */
    public static void clearHeaderParam(String key) {
        if (sCore == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(key, "");
        } catch (JSONException e) {
            ALog.log("", e);
        }
        sCore.q(params);
    }

    public static void setCustomParams(JSONObject customParams) {
        if (sCore == null || customParams == null || customParams.length() == 0) {
            return;
        }
        sCore.p(customParams);
    }

    public static void setSdkEnabled(boolean enabled, Context context) {
        if (sCore != null) {
            sCore.g(enabled, context);
        }
    }

    /**
     * Before init the header passed is null, and ParamsBuilder gets only the caller's map and
     * level.
     */
    public static void putDeviceParams(Context context, Map<String, String> params, boolean diffUser, Level level) {
        ParamsBuilder.addCommonParams(context, sDataManager != null ? sDataManager.getHeader() : null, diffUser, params, level);
    }

    public static String getParamsString(Context context, String urlPath, boolean hasUri, Level level) {
        return ParamsBuilder.appendParams(context, sDataManager != null ? sDataManager.getHeader() : null, urlPath, hasUri, level);
    }

    /**
     * Returns null before init. For a key present in the config JSON, the vid is recorded as
     * exposed and an "abtest_exposure" event carrying it is sent; then "val" is returned, or
     * descValue if it is absent. A missing key returns descValue with no exposure.
     */
    @Nullable
    public static <T> T getAbTestValue(String key, T descValue) {
        T t = null;
        if (sDataManager != null) {
            SettingsStore store = sDataManager;
            JSONObject abJson = store.initInfo.getConfigJson().optJSONObject(key);
            if (abJson != null) {
                String vid = abJson.optString("vid");
                Object val = abJson.opt("val");
                store.addExposedVid(vid);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ab_sdk_version", vid);
                    eventWithJson("abtest_exposure", jsonObject);
                } catch (JSONException e) {
                    ALog.log("", e);
                }
                if (val != null) {
                    // The cast is unchecked, so a type mismatch shows up only where the caller
                    // uses the result.
                    t = (T) val;
                }
                if (t != null) {
                    return t;
                }
            }
            return descValue;
        }
        return null;
    }

    /**
     * Before init this returns a new empty object rather than null.
     */
    public static JSONObject getHeaderInfo() {
        return sCore == null ? new JSONObject() : sCore.f.getConfigJson();
    }

    @Nullable
    public static JSONObject getHeader() {
        if (sDataManager == null) {
            ALog.log("U SHALL NOT PASS!", new RuntimeException("init come first"));
            return null;
        }
        return sDataManager.getHeader();
    }

    /**
     * Before init it returns null, not fallbackValue.
     */
    public static <T> T getHeaderField(String key, T fallbackValue, Class<T> type) {
        if (sDataManager != null) {
            return ParamsBuilder.getJsonValue(sDataManager.header, key, fallbackValue, type);
        }
        return null;
    }

    public static InitConfig getInitConfig() {
        if (sInitInfo != null) {
            return sInitInfo.config;
        }
        return null;
    }

    /**
     * Reads the config without a check, so it expects init() to have run.
     */
    public static INetworkClient getNetworkClient() {
        return sInitInfo.config.y();
    }

    /**
     * Reads through the static w_2.C rather than sCore; null if either it or its session field is
     * unset.
     */
    public static String getSessionId() {
        w_2 core = w_2.C;
        if (core != null) {
            com.bytedance.bdtracker.a_2 session = core.o;
            if (session != null) {
                return session.c();
            }
        }
        return null;
    }

    public static String getMonitorRateString() {
        return String.valueOf(com.bytedance.bdtracker.a_2.m);
    }

    /**
     * Writes a static field, so the value applies to every session object at once.
     */
    public static void setMonitorRate(long sessionLimit) {
        com.bytedance.bdtracker.a_2.m = sessionLimit;
    }

    public static int getBavMonitorRate() {
        if (sInitInfo != null) {
            return sInitInfo.configPrefs.getInt("bav_monitor_rate", 0);
        }
        return 0;
    }

    /**
     * An explicit setMonitorPort value wins, then the stored "http_monitor_port", then 0.
     */
    public static int getHttpMonitorPort() {
        if (sHttpMonitorPort != null) {
            return sHttpMonitorPort.intValue();
        }
        if (sInitInfo != null) {
            return sInitInfo.configPrefs.getInt("http_monitor_port", 0);
        }
        return 0;
    }

    /**
     * An immutable empty map before init; otherwise one "x-tt-dt" entry holding the stored device
     * token, or "" when none is stored.
     */
    public static Map<String, String> getDeviceTokenMap() {
        if (sInitInfo == null) {
            return Collections.emptyMap();
        }
        String dt = sInitInfo.configPrefs.getString("device_token", "");
        Map<String, String> map = new HashMap<>();
        if (dt == null) {
            dt = "";
        }
        map.put("x-tt-dt", dt);
        return map;
    }

    public static String getSdkVersion() {
        return "6.3.0";
    }

    public static boolean isLoggingEnabled() {
        if (sDataManager != null) {
            return sDataManager.loggingEnabled;
        }
        return false;
    }

    public static String getUserUniqueId() {
        if (sDataManager != null) {
            return sDataManager.getUserUniqueId();
        }
        return "";
    }

    public static void setUserId(String userId) {
        if (sCore != null) {
            sCore.e(userId);
        }
    }

    /**
     * Stores the runtime on the core and runs core.d on core.l; core.j(true) follows only when the
     * config's R() is true.
     */
    public static void setUriRuntime(UriConfig runtime) {
        if (sCore != null) {
            ALog.log(api.StringUtils.builder("setUriRuntime ").append(runtime.getDescription()).toString(), (Throwable) null);
            w_2 core = sCore;
            core.p = runtime;
            core.d(core.l);
            if (core.f.config.R()) {
                core.j(true);
            }
        }
    }

    public static void setDeepLinkEnabled(boolean deepLinkEnabled) {
        DeepLinkManager.instance.setEnabled(deepLinkEnabled);
    }

    public static void setALinkListener(IALinkListener linkListener) {
        DeepLinkManager.instance.setListener(linkListener);
    }

    public static String getDeviceId() {
        if (sDataManager != null) {
            return sDataManager.getDeviceId();
        }
        return "";
    }

    public static String getAid() {
        if (sDataManager != null) {
            return sDataManager.header.optString("aid", "");
        }
        return "";
    }

    public static String getInstallId() {
        if (sDataManager != null) {
            return sDataManager.getInstallId();
        }
        return "";
    }

    public static String getOpenUdid() {
        if (sDataManager != null) {
            return sDataManager.header.optString("openudid", "");
        }
        return "";
    }

    public static String getSecureDeviceId() {
        if (sDataManager != null) {
            return sDataManager.getSecureDeviceId();
        }
        return "";
    }

    public static String getClientUdid() {
        if (sDataManager != null) {
            return sDataManager.header.optString("clientudid", "");
        }
        return "";
    }

    public static String getUdid() {
        if (sDataManager != null) {
            return sDataManager.header.optString("udid", "");
        }
        return "";
    }

    /**
     * No-op before init.
     */
    public static void flush() {
        if (sCore != null) {
            sCore.h(null, true);
        }
    }

    /**
     * Returns false before init; otherwise the core's result.
     */
    public static boolean flushEvents() {
        if (sCore != null) {
            return sCore.j(false);
        }
        return false;
    }

    /**
     * Persisted to configPrefs only when the header value actually changed.
     */
    public static void setGoogleAid(String aid) {
        if (sDataManager != null) {
            SettingsStore store = sDataManager;
            if (store.updateHeader("google_aid", aid)) {
                PrefsUtil.putString(store.initInfo.configPrefs, "google_aid", aid);
            }
        }
    }

    @AnyThread
    public static void addOaidObserver(@Nullable IOaidObserver observer) {
        OaidManager.addObserver(observer);
    }

    public static void removeOaidObserver(@Nullable IOaidObserver observer) {
        OaidManager.removeObserver(observer);
    }

    public static void notifyActivityResumed(String activityName, int hashCode) {
        if (sLifecycle != null) {
            sLifecycle.startCustomPage(activityName, hashCode);
        }
    }

    public static void notifyActivityPaused() {
        if (sLifecycle != null) {
            sLifecycle.onActivityPaused(null);
        }
    }

    /**
     * Unlike the other header setters, the value is persisted to appPrefs, as a JSON string.
     */
    public static void setAppTrack(JSONObject appTrackJson) {
        if (appTrackJson == null) {
            return;
        }
        if (sDataManager != null) {
            SettingsStore store = sDataManager;
            if (store.updateHeader("app_track", appTrackJson)) {
                InitInfo info = store.initInfo;
                String value = appTrackJson.toString();
                PrefsUtil.putString(info.appPrefs, "app_track", value);
            }
        }
    }

    public static boolean isConfigYEnabled() {
        InitConfig config = getInitConfig();
        return config != null && config.Y();
    }

    public static boolean isConfigZEnabled() {
        InitConfig config = getInitConfig();
        return config != null && config.Z();
    }

    public static void setUserUniqueId(String id) {
        if (sDataManager != null) {
            sDataManager.setUserUniqueId(id);
        }
    }

    public static void setHeaderCustomCallback(IHeaderCustomTimelyCallback callback) {
        sHeaderCallback = callback;
    }

    /**
     * Empty names are dropped and duplicates collapse in the set; for example ["a", "", "a"] gives
     * {"a"}. A null list, an empty list or all-empty names clears the filter to null.
     */
    public static void setEventFilter(List<String> list, boolean isWhitelist) {
        b0_2 instance = null;
        if (list != null && !list.isEmpty()) {
            HashSet<String> eventSets = new HashSet<>();
            for (String event : list) {
                if (!TextUtils.isEmpty(event)) {
                    eventSets.add(event);
                }
            }
            if (!eventSets.isEmpty()) {
                instance = isWhitelist ? new WhitelistFilter(eventSets, null) : new ExcludeSetFilter(eventSets, null);
            }
        }
        sEventFilter = instance;
    }

    /**
     * Adds only non-empty ids, so before init nothing is added; the map must accept put.
     */
    public static void fillDeviceIds(Map<String, String> map) {
        String did = getDeviceId();
        if (!TextUtils.isEmpty(did)) {
            map.put("device_id", did);
        }
        String iid = getInstallId();
        if (!TextUtils.isEmpty(iid)) {
            map.put("install_id", iid);
        }
        String updId = getOpenUdid();
        if (!TextUtils.isEmpty(updId)) {
            map.put("openudid", updId);
        }
        String cudId = getClientUdid();
        if (!TextUtils.isEmpty(cudId)) {
            map.put("clientudid", cudId);
        }
    }
}
