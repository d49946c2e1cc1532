/*
 * Robolectric tests of the AppLog SDK against a LocalServer. setUp resets the SDK's static state
 * and serves a register answer with a device id, an install id and one A/B entry. Each test inits
 * against the server's domain, triggers events or calls, then checks what reached each service
 * path or what the SDK returns. init(true) waits for registration and drains the core looper so
 * that later flushes can upload. uploads() and lastHeader() read the recorded app_log bodies.
 */
package applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.ISessionObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.bdtracker.ConfigPayload;
import com.bytedance.bdtracker.n_2;
import com.bytedance.bdtracker.o2_2;
import com.bytedance.bdtracker.w_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ActivityPageTracker;
import api.EventBuffer;
import api.EventVerifyHelper;
import api.OaidManager;
import api.Request2;
import api.TrackParams;
import api.UriRequestTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLogTest {
    /**
     * Paths recorded by LocalServer: SEND receives event uploads, REG device registration, PROFILE
     * profile calls and ALINK deep link lookups.
     */
    static final String SEND = "/service/2/app_log/";
    static final String REG = "/service/2/device_register/";
    static final String PROFILE = "/service/2/profile/";
    static final String ALINK = "/service/2/alink_data";
    LocalServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // This answer supplies the values checked later: device id d100, install id i200, and A/B
        // key color with vid v1 and value red.
        server.answers.put(REG, "{\"device_id\":\"d100\",\"install_id\":\"i200\","
                + "\"ab_configure\":{\"color\":{\"vid\":\"v1\",\"val\":\"red\"}}}");
        app = RuntimeEnvironment.getApplication();
        // AppLog and its helpers keep state in static fields. Each test clears them so that a
        // started core, buffered events or observers from the previous test do not carry over.
        AppLog.sApplication = null;
        AppLog.sCore = null;
        w_2.C = null;
        AppLog.sDataManager = null;
        AppLog.sInitInfo = null;
        AppLog.sLifecycle = null;
        AppLog.sStarted = false;
        AppLog.sEventFilter = null;
        AppLog.sEnabled = true;
        ActivityPageTracker.sCurrentPage = null;
        EventBuffer.events.clear();
        EventVerifyHelper.verifier = null;
        OaidManager.observers.clear();
        // oaid is a private static field, so it is reset by reflection.
        Field oaid = OaidManager.class.getDeclaredField("oaid");
        oaid.setAccessible(true);
        oaid.set(null, null);
    }

    @After
    public void tearDown() {
        // Removes the oaid property set by the header test so it cannot reach later tests.
        System.clearProperty("tzz.oaid");
        server.stop();
    }

    private void init(boolean autoStart) throws Exception {
        AppLog.init(app, new InitConfig("10001", "test")
                .setUriConfig(UriConfig.createByDomain(server.base())).setAutoStart(autoStart));
        if (autoStart) {
            // Waits up to 5 s for the register request, then runs the queued core tasks, so the
            // SDK holds its ids before the test continues.
            server.await(REG, 1);
            idleCore();
        }
    }

    private void idleCore() {
        // idle() runs, on the test thread, the messages already queued on the looper reached
        // through AppLog.sCore.k.
        shadowOf(AppLog.sCore.k.getLooper()).idle();
    }

    private String uploads() {
        StringBuilder all = new StringBuilder();
        // Concatenates every app_log upload body, oldest first, so tests can search for event
        // names with contains.
        for (LocalServer.Req r : server.to(SEND)) {
            all.append(r.body);
        }
        return all.toString();
    }

    private JSONObject lastHeader() throws Exception {
        List<LocalServer.Req> list = server.to(SEND);
        // Reads only the newest upload's header; this throws if nothing was uploaded yet.
        return new JSONObject(list.get(list.size() - 1).body).getJSONObject("header");
    }

    @Test
    public void sdk1_initStartsAndRegistersAtTheConfiguredServer() throws Exception {
        init(true);
        assertTrue(AppLog.isStarted());
        assertEquals("10001", new JSONObject(server.to(REG).get(0).body).getString("aid"));
        assertEquals("d100", AppLog.getDeviceId());
        // Once the SDK is disabled, an event is logged and flushEvents must return false.
        AppLog.setSdkEnabled(false, app);
        AppLog.onEventV3("while_off");
        assertFalse(AppLog.flushEvents());
    }

    @Test
    public void withoutAutoStartNothingIsSentUntilStart() throws Exception {
        init(false);
        AppLog.onEventV3("queued");
        // Before start(), a flush returns false and no register request exists. After start(), the
        // event logged earlier must still be uploaded.
        assertFalse(AppLog.flushEvents());
        assertTrue(server.to(REG).isEmpty());
        AppLog.start();
        server.await(REG, 1);
        assertTrue(AppLog.flushEvents());
        assertTrue(uploads().contains("queued"));
    }

    @Test
    public void sdk2_eventsBufferedBeforeInitVerifiedAndUploaded() throws Exception {
        final List<String> verified = new ArrayList<>();
        // The verifier gets each event name and its params as a JSONArray. The click therefore
        // records a string starting with click[ that contains "btn":"ok".
        EventVerifyHelper.verifier = new o2_2() {
            public void a(String event, JSONArray params) {
                verified.add(event + params);
            }

            public boolean a() {
                return true;
            }
        };
        // Logged before init, so it must be held and sent once the SDK has started.
        AppLog.onEventV3("early");
        init(true);
        AppLog.eventWithJson("click", new JSONObject().put("btn", "ok"));
        assertTrue(verified.get(verified.size() - 1).startsWith("click[") && verified.toString().contains("\"btn\":\"ok\""));
        AppLog.onEvent("v1tag");
        AppLog.onEventData("data_evt", new JSONObject().put("k", 1));
        assertTrue(AppLog.flushEvents());
        String body = uploads();
        // Each of the five markers must appear somewhere in the combined upload bodies.
        for (String name : new String[]{"early", "click", "\"btn\":\"ok\"", "v1tag", "data_evt"}) {
            assertTrue(name, body.contains(name));
        }
    }

    @Test
    public void eventFilterKeepsOrDropsListedNames() throws Exception {
        init(true);
        // With true the list keeps only the named events, so keep passes and other is dropped.
        // With false the list drops the named events, so banned is dropped and free passes.
        AppLog.setEventFilter(Arrays.asList("keep", ""), true);
        AppLog.onEventV3("keep");
        AppLog.onEventV3("other");
        AppLog.setEventFilter(Arrays.asList("banned"), false);
        AppLog.onEventV3("banned");
        AppLog.onEventV3("free");
        AppLog.flushEvents();
        String body = uploads();
        assertTrue(body.contains("keep") && body.contains("free"));
        assertFalse(body.contains("other") || body.contains("banned"));
    }

    @Test
    public void invalidEventsAreDropped() throws Exception {
        init(true);
        // The assertions require that an empty-params onEventData and a second-app event with a
        // null second app id are dropped. A second-app event with id 77 must be uploaded as
        // second_app_buy with a second_appid field. The empty-name event is logged but not
        // checked.
        AppLog.onEventV3("");
        AppLog.onEventData("no_params", new JSONObject());
        AppLog.onSecondAppEventJson("lost", null, null, null, "p");
        AppLog.onSecondAppEventJson("buy", null, "77", null, "p");
        AppLog.flushEvents();
        String body = uploads();
        assertFalse(body.contains("no_params") || body.contains("second_app_lost"));
        assertTrue(body.contains("second_app_buy") && body.contains("\"second_appid\":\"77\""));
    }

    @Test
    public void sdk3_pagesTrackedFromLifecycleAndManualCalls() throws Exception {
        init(true);
        // Starting and then pausing a real Activity drives the lifecycle callbacks, which must
        // produce a page event keyed android.app.Activity. The manual resume that follows must
        // name that activity as its refer_page_key.
        Robolectric.buildActivity(Activity.class).setup().pause();
        AppLog.notifyActivityResumed("ManualPage", 7);
        AppLog.notifyActivityPaused();
        AppLog.flushEvents();
        String body = uploads();
        // bav2b_page is the event name the page records must carry.
        assertTrue(body.contains("bav2b_page"));
        assertTrue(body.contains("\"page_key\":\"android.app.Activity\""));
        assertTrue(body.contains("\"page_key\":\"ManualPage\",\"refer_page_key\":\"android.app.Activity\""));
    }

    @Test
    public void sdk4_backOffOn503AndRetryLater() throws Exception {
        init(true);
        // A 503 on the upload path must set sender_downgrade_index in applog_stats to 1. After
        // switching back to 200, the next flush must still carry retry_me, so the failed batch was
        // kept.
        server.status.put(SEND, 503);
        AppLog.onEventV3("retry_me");
        AppLog.flushEvents();
        assertEquals(1, app.getSharedPreferences("applog_stats", 0).getInt("sender_downgrade_index", 0));
        server.status.put(SEND, 200);
        AppLog.flushEvents();
        List<LocalServer.Req> sent = server.to(SEND);
        assertTrue(sent.get(sent.size() - 1).body.contains("retry_me"));
    }

    @Test
    public void sdk4_sampleRateServedAtRegisterDropsUploads() throws Exception {
        // With sample_rate 10000 in the register answer, the event must not be uploaded, and the
        // value must be stored in applog_config.
        server.answers.put(REG, "{\"device_id\":\"d100\",\"sample_rate\":10000}");
        init(true);
        AppLog.onEventV3("sampled_out");
        AppLog.flushEvents();
        assertFalse(uploads().contains("sampled_out"));
        assertEquals(10000, app.getSharedPreferences("applog_config", 0).getInt("sample_rate", 0));
    }

    @Test
    public void sdk5_headerCarriesIdentityOaidAndCheckedFields() throws Exception {
        // The oaid set in this property must appear as the header's oaid id and reach the observer
        // added before init exactly once.
        System.setProperty("tzz.oaid", "oa-1");
        final List<String> heard = new ArrayList<>();
        AppLog.addOaidObserver(oaid -> heard.add(oaid.get("id")));
        init(true);
        AppLog.setUserUniqueId("u1");
        // After two setHeaderInfo calls the header must show vip but not flag. The value from
        // setHeaderParam must land under custom.
        AppLog.setHeaderInfo(new JSONObject().put("vip", "gold"));
        AppLog.setHeaderInfo(new JSONObject().put("flag", true));
        AppLog.setHeaderParam("touch", "t");
        AppLog.onEventV3("x");
        AppLog.flushEvents();
        JSONObject header = lastHeader();
        assertEquals("u1", header.getString("user_unique_id"));
        assertEquals("gold", header.getString("vip"));
        assertFalse(header.has("flag"));
        assertEquals("t", header.getJSONObject("custom").getString("touch"));
        assertEquals("i200", header.getString("install_id"));
        assertTrue(header.has("rom"));
        assertEquals("oa-1", header.getJSONObject("oaid").getString("id"));
        assertEquals(Arrays.asList("oa-1"), heard);
    }

    @Test
    public void sdk6_commonParamsForOtherCalls() throws Exception {
        init(true);
        Map<String, String> params = new HashMap<>();
        // Fills a plain map with the common query parameters; the assertions fix their key names
        // and the values from init and registration.
        AppLog.putDeviceParams(app, params, false, Level.L1);
        assertEquals("android", params.get("device_platform"));
        assertEquals("10001", params.get("aid"));
        assertEquals("i200", params.get("iid"));
        assertEquals("test", params.get("channel"));
        // The aid already in the URL (9) must be kept, while device_id d100 is added.
        Uri url = Uri.parse(AppLog.getParamsString(app, "http://h/p?aid=9", false, Level.L1));
        assertEquals("9", url.getQueryParameter("aid"));
        assertEquals("d100", url.getQueryParameter("device_id"));
    }

    @Test
    public void sdk7_abValueReadAndExposureReported() throws Exception {
        init(true);
        // color comes from the register answer's ab_configure. size is absent, so the default blue
        // comes back. Reading a value must also queue an abtest_exposure event.
        assertEquals("red", AppLog.getAbTestValue("color", "blue"));
        assertEquals("blue", AppLog.getAbTestValue("size", "blue"));
        assertEquals("v1", AppLog.getAbSdkVersion());
        AppLog.flushEvents();
        assertTrue(uploads().contains("abtest_exposure"));
    }

    @Test
    public void sdk8_observersHearIdsSessionsAndEvents() throws Exception {
        final List<String> heard = new ArrayList<>();
        // DataObserver gives empty bodies to the other callbacks, so only the ids callback is
        // overridden here.
        AppLog.addDataObserver(new DataObserver() {
            @Override
            public void a(String did, String iid, String ssid) {
                heard.add("ids " + did);
            }
        });
        AppLog.addSessionObserver(new ISessionObserver() {
            public void a(long id, String sessionId, JSONObject params) {
                heard.add("session " + (sessionId != null));
            }

            public void b(long id, String sessionId) {
            }

            public void c(long id, String sessionId, JSONObject params) {
            }
        });
        // All three observers are added before init, so they must hear the registration ids, the
        // session start and the event.
        AppLog.addEventObserver((category, name, params) -> heard.add(category + " " + name));
        init(true);
        AppLog.onEventV3("seen");
        assertTrue(heard.containsAll(Arrays.asList("ids d100", "session true", "event_v3 seen")));
        AppLog.clearDataObservers();
    }

    @Test
    public void sdk9_profileUploadedAndResultOnMainThread() throws Exception {
        init(true);
        final List<String> results = new ArrayList<>();
        UserProfileCallback cb = new UserProfileCallback() {
            public void onSuccess() {
                results.add("ok");
            }

            public void onFail(int code) {
                results.add("fail " + code);
            }
        };
        // The first call runs at status 200. PROFILE is then switched to 500, so the setOnce call
        // must fail with code 1.
        AppLog.profileSet(new JSONObject().put("age", 3), cb);
        idleCore();
        server.status.put(PROFILE, 500);
        AppLog.profileSetOnce(new JSONObject().put("age", 4), cb);
        idleCore();
        // Results arrive only after the main looper runs, so it is drained before the order ok,
        // then fail 1, is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ok", "fail 1"), results);
        LocalServer.Req req = server.to(PROFILE).get(0);
        // The first profile request must carry the app id in the X-apikey header and type set in
        // its body.
        assertEquals("10001", req.headers.get("X-apikey").get(0));
        assertEquals("set", new JSONObject(req.body).getString("type"));
    }

    @Test
    public void sdk10_deepLinkFetchesConfigAndPostConfigAnswers() throws Exception {
        init(true);
        // The deep link answer is set after init, so only the alink lookup sees it.
        server.answers.put(ALINK, "{\"code\":0,\"message\":\"ok\",\"data\":{\"deep_link_value\":\"page1\"}}");
        final List<Object> got = new ArrayList<>();
        AppLog.setALinkListener((routing, e) -> got.add(routing != null ? routing.get("deep_link_value") : e));
        // The link's tr_token must be sent as token in the alink query, and that query must start
        // with aid=10001.
        AppLog.handleDeepLink(Uri.parse("app://open?tr_token=t1"));
        idleCore();
        assertEquals(Arrays.asList((Object) "page1"), got);
        String query = server.to(ALINK).get(0).query;
        assertTrue(query, query.startsWith("aid=10001&") && query.contains("&token=t1"));

        server.answers.put("/service/2/attribution_data", "{\"code\":0,\"data\":{\"match\":\"yes\"}}");
        // Runs an attribution request on the test thread. Its callback must receive the data
        // object, and the posted body must be exactly the request JSON.
        new UriRequestTask(UriConfig.createByDomain(server.base()), new Request2(new JSONObject().put("q", 1)),
                new TrackParams(), new n_2<ConfigPayload>() {
            public void a(ConfigPayload data) {
                got.add(data.data.optString("match"));
            }

            public void a(int code, String desc) {
                got.add(code);
            }
        }).run();
        // Index 1, because index 0 holds page1 from the deep link.
        assertEquals("yes", got.get(1));
        assertEquals("{\"q\":1}", server.to("/service/2/attribution_data").get(0).body);
    }

    @Test
    public void deepLinkErrorReachesListener() throws Exception {
        init(true);
        server.answers.put(ALINK, "{\"code\":4,\"message\":\"no match\"}");
        final List<Object> got = new ArrayList<>();
        // An error answer must reach the listener as an exception whose message joins code and
        // message: "4 no match".
        AppLog.setALinkListener((routing, e) -> got.add(e.getMessage()));
        AppLog.handleDeepLink(Uri.parse("app://open?tr_token=t2"));
        idleCore();
        assertEquals(Arrays.asList((Object) "4 no match"), got);
    }

    @Test
    public void sdk11_runtimeUriMonitorPortAndNewUserMode() throws Exception {
        init(true);
        LocalServer second = new LocalServer();
        try {
            AppLog.onEventV3("moved");
            // Switching to a second server must send the pending event there. The finally block
            // stops that server even if the assertion fails.
            AppLog.setUriRuntime(UriConfig.createByDomain(second.base()));
            assertTrue(second.to(SEND).get(0).body.contains("moved"));
        } finally {
            second.stop();
        }
        AppLog.setMonitorPort(9000);
        assertEquals(9000, AppLog.getHttpMonitorPort());
        assertFalse(AppLog.isNewUserMode());
        // With new user mode saved, putDeviceParams at Level.L0 must add new_user_mode=1.
        AppLog.saveNewUserModeToAccount(app, true);
        Map<String, String> params = new HashMap<>();
        AppLog.putDeviceParams(app, params, false, Level.L0);
        assertEquals("1", params.get("new_user_mode"));
        // A picker pointed at a port nothing listens on must leave AppLog.sCore.t null.
        AppLog.startDomPicker("http://127.0.0.1:1/");
        assertNull(AppLog.sCore.t);
    }

    @Test(expected = IllegalStateException.class)
    public void simSerialSwitchNeedsInit() {
        AppLog.setCollectSimSerial(true);
    }

    /**
     * Empty implementations for the observer callbacks the tests do not check.
     */
    abstract static class DataObserver implements IDataObserver {
        public void b(String vids, String extVids) {
        }

        public void c(boolean changed, JSONObject abConfig) {
        }

        public void d(boolean isStart, String t, String c, String p, String l, String s, String params) {
        }

        public void e(boolean isLaunch, JSONObject params) {
        }
    }
}
