/*
 * Tests the licence check, the HTTP fetcher and the cloud-control settings against a LocalServer,
 * whose base URL is put in the tzz.sdk.server property before each test. Authorization and
 * CloudControl each keep a static instance, and setUp nulls both by reflection so every test
 * starts uninitialised. Their stored state lives in the SharedPreferences files Authorization and
 * ImageCloudControl. Tests seed these files before init or read them afterwards. Network work
 * finishes off the test thread, so tests wait on latches, futures or polling before asserting.
 */
package com.bytedance.fresco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.bytedance.fresco.authorization.Authorization;
import com.bytedance.fresco.authorization.HttpFetcher;
import com.bytedance.fresco.cloudcontrol.CloudControl;
import com.bytedance.fresco.cloudcontrol.CloudControlOptions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import applog.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrescoSdkTest {
    /**
     * Used both to script the settings answer and to count the requests that reached it.
     */
    static final String SETTINGS = "/app/monitor/settings";
    LocalServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        System.setProperty("tzz.sdk.server", server.base());
        app = RuntimeEnvironment.getApplication();
        // Without this reset, an instance set up by an earlier test in the same JVM would carry
        // into this one.
        for (Class<?> c : new Class<?>[]{Authorization.class, CloudControl.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void tearDown() {
        // Clears the property and stops the server so the next test's setUp starts from its own
        // fresh server.
        System.clearProperty("tzz.sdk.server");
        server.stop();
    }

    private CloudControlOptions options(String tag, List<String> whitelist) {
        return new CloudControlOptions(app, "aid1", "name", "key", "1.0", "ch", "did", 0, tag, whitelist);
    }

    /** An auth code for this app signed with no real key: its signature cannot verify. */
    private String forgedCode(String addOn) throws Exception {
        // The signature is only the Base64 of a plain word. NO_WRAP keeps line breaks out of both
        // encodings, so the code is a single line.
        JSONObject code = new JSONObject().put("AddOn", addOn).put("PackageName", app.getPackageName())
                .put("StartTime", 0).put("EndTime", 7258089600L).put("SuiteID", "0001")
                .put("Signature", Base64.encodeToString("forged".getBytes(), Base64.NO_WRAP));
        return Base64.encodeToString(code.toString().getBytes(), Base64.NO_WRAP);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void sdk12_licenceRefusedWithoutAValidSignature() throws Exception {
        assertFalse(Authorization.isAuthorized("HEIF"));
        // The whitelist holds the forged code and a second entry that the test also expects to be
        // refused. The final true is the argument the test expects isDebugEnabled to reflect.
        Authorization.init(new CloudControlOptions(app, "aid1", "name", "key", "1.0", "ch", "did", 0, null,
                Arrays.asList(forgedCode("HEIF"), "bm90IGpzb24="), true));
        assertFalse(Authorization.isAuthorized("HEIF"));
        // Lower-case and empty feature names must fail too, so no spelling gets through when no
        // code verifies.
        assertFalse(Authorization.isAuthorized("heif"));
        assertFalse(Authorization.isAuthorized(""));
        assertTrue(Authorization.isDebugEnabled());
    }

    @Test
    public void licenceCodesFetchedWithTagAreStoredAndStillVerified() throws Exception {
        // Seconds, the unit of server_time, which the test expects to be stored unchanged under
        // AuthorizationTimeStamp.
        long now = System.currentTimeMillis() / 1000;
        server.answers.put("/app/monitor/authcodes", new JSONObject().put("server_time", now)
                .put("auth_code", new JSONArray().put(forgedCode("SR"))).toString());
        Authorization.init(options("t1", null));
        // The tag t1 is expected to travel as the token query parameter of the first authcodes
        // request.
        assertEquals("token=t1", server.await("/app/monitor/authcodes", 1).get(0).query);
        // The answer is stored off the test thread, so this polls up to 100 times at 50 ms, about
        // 5 seconds, until the timestamp is non-zero.
        for (int i = 0; i < 100 && prefs("Authorization").getLong("AuthorizationTimeStamp", 0) == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(now, prefs("Authorization").getLong("AuthorizationTimeStamp", 0));
        // A code that came from the server and was stored must still fail signature verification.
        assertFalse(Authorization.isAuthorized("SR"));
    }

    @Test
    public void cachedAnswerWithoutCodesLeavesEverythingRefused() throws Exception {
        // commit writes synchronously, so the cached answer is on disk before init reads it.
        prefs("Authorization").edit().putString("AuthorizationResponse", "{\"msg\":\"none\"}").commit();
        Authorization.init(options(null, null));
        // A cached reply with a msg but no auth_code must leave every feature refused.
        assertFalse(Authorization.isAuthorized("TTNet"));
    }

    /**
     * Turns the callback into a future that always completes normally: with the body on success,
     * or with "failed: " plus the error message on failure. One string assertion can then check
     * either outcome.
     */
    private CompletableFuture<String> fetch(String path) {
        final CompletableFuture<String> result = new CompletableFuture<>();
        new HttpFetcher().fetch(Uri.parse(server.base() + path), new HttpFetcher.ResponseCallback() {
            public void onSuccess(InputStream in) throws java.io.IOException {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies the body one byte at a time until read returns -1 at end of stream.
                for (int b; (b = in.read()) != -1; ) {
                    out.write(b);
                }
                result.complete(out.toString());
            }

            public void onFailure(Throwable error) {
                result.complete("failed: " + error.getMessage());
            }
        });
        return result;
    }

    @Test
    public void sdk13_fetchFollowsRedirectsAndReportsFailures() throws Exception {
        server.answers.put("/ok", "hello");
        server.redirects.put("/same", server.base() + "ok");
        assertEquals("hello", fetch("same").get(5, TimeUnit.SECONDS));
        server.status.put("/missing", 404);
        // A 404 is expected to reach onFailure with a message ending in the status code.
        assertTrue(fetch("missing").get(5, TimeUnit.SECONDS).endsWith("returned HTTP code 404"));
        // The test only requires that this redirect to an https address on port 1 ends in
        // onFailure.
        server.redirects.put("/secure", "https://127.0.0.1:1/ok");
        assertTrue(fetch("secure").get(5, TimeUnit.SECONDS).startsWith("failed"));
    }

    @Test
    public void sdk14_sdk17_initFetchesStaleSettingsStoresThemAndNotifies() throws Exception {
        // The scripted answer sets a 600-second fetch interval, per-feature switches, log sampling
        // rates of 1.0 and 0.0, a static adaptive policy list, and network and DNS sections.
        server.answers.put(SETTINGS, "{\"msg\":\"ok\",\"data\":{\"general_settings\":{\"fetch_settings_interval\":600},"
                + "\"custom_settings\":{\"enable_sr\":1,\"enable_heif\":0,"
                + "\"allow_log_type\":{\"imagex_load_monitor\":1.0,\"imagex_load_monitor_error\":0.0},"
                + "\"image_adaptive_format\":{\"static_adaptive_policy\":[\"webp\",\"heic\"]},"
                + "\"ttnet_settings\":{\"ttnet_h2_enabled\":1,\"ttnet_preconnect_urls\":[\"a\"]},"
                + "\"httpdns_settings\":{\"ttnet_http_dns_enabled\":1,\"ttnet_http_dns_secretkey\":\"packed\"}}}}");
        // Holds the server's answer until after addCallback below, so the update cannot arrive
        // before the callback is registered.
        server.hold = new CountDownLatch(1);
        CloudControl.init(options(null, null));
        final CountDownLatch updated = new CountDownLatch(1);
        CloudControl.addCallback(updated::countDown);
        server.hold.countDown();
        assertTrue(updated.await(5, TimeUnit.SECONDS));
        String query = server.to(SETTINGS).get(0).query;
        // The query is passed as the failure message so a mismatch shows what was actually sent.
        assertTrue(query, query.contains("sdk_version=1.4.0-tob&aid=aid1"));
        assertEquals("1.4.0-tob", CloudControl.getVersion());
        assertTrue(CloudControl.isSrEnabled());
        assertFalse(CloudControl.isHeifEnabled());
        assertArrayEquals(new String[]{"webp", "heic"}, CloudControl.getStaticAdaptivePolicy());
        assertTrue(CloudControl.isTTNetH2Enabled());
        assertFalse(CloudControl.isHttpDnsEnabled());
        assertTrue(CloudControl.getTTNetConfig().contains("ttnet_preconnect_urls"));
        // Settings alone grant no licence.
        assertFalse(Authorization.isAuthorized("HEIF"));
        // A second init right after a fresh fetch falls inside the 600-second interval. The 200 ms
        // sleep gives any extra request time to show up, and the count must stay at 1.
        CloudControl.init(options(null, null));
        Thread.sleep(200);
        assertEquals(1, server.to(SETTINGS).size());
    }

    @Test
    public void sdk15_sdk16_readStoredSwitchesAndSampling() {
        // Reading a switch before init is expected to throw IllegalStateException.
        try {
            CloudControl.isHeifEnabled();
            fail();
        } catch (IllegalStateException expected) {
        }
        // A last-fetch time of now plus an interval of Integer.MAX_VALUE makes the stored values
        // count as fresh. init is then expected to answer from them without any request, which the
        // last line checks.
        prefs("ImageCloudControl").edit().putLong("LastFetchSetting", System.currentTimeMillis())
                .putInt("FetchSettingInterval", Integer.MAX_VALUE).putFloat("ImageMonitorV2", 1f)
                .putString("animated_adaptive_policy", "awebp").putString("Httpdns_auth_id", "svc").commit();
        CloudControl.init(options(null, null));
        // No HEIF or SR key is stored, so these assertions pin the defaults: HEIF on, SR off.
        assertTrue(CloudControl.isHeifEnabled());
        assertFalse(CloudControl.isSrEnabled());
        assertArrayEquals(new String[]{"awebp"}, CloudControl.getAnimatedAdaptivePolicy());
        assertNull(CloudControl.getStaticAdaptivePolicy());
        assertEquals("svc", CloudControl.getHttpDnsAuthId());
        assertEquals("No config, default value here", CloudControl.getCloudControlConfig());
        // A rate of 1 means always sampled. The error check also passes with no stored error rate.
        assertTrue(CloudControl.isImageMonitorSampled());
        assertTrue(CloudControl.isImageMonitorErrorSampled());
        // Written after init without calling init again, so the sampling checks are expected to
        // read the current stored rates; 0 means never sampled.
        prefs("ImageCloudControl").edit().putFloat("ImageMonitorV2", 0f).putFloat("ImageMonitorErrorV2", 0f).commit();
        assertFalse(CloudControl.isImageMonitorSampled() || CloudControl.isImageMonitorErrorSampled());
        assertTrue(server.requests.isEmpty());
    }
}
