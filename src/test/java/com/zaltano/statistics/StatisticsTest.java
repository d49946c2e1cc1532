/*
 * Robolectric tests for the statistics helpers. The first calls onImageLoaded directly on a
 * BaseImageTraceListener subclass and checks the success flag, URI and monitor log type it
 * receives. The second checks that StatLogUtils.e reaches the log only while debug is on, read
 * back through ShadowLog.
 */
package com.zaltano.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsTest {
    @Test
    public void sdk18_traceListenerGetsLoadTracesWithMonitorKeys() throws Exception {
        final List<String> traces = new ArrayList<>();
        ImageTraceListener listener = new BaseImageTraceListener() {
            @Override
            public void onImageLoaded(boolean success, String uri, JSONObject json) {
                // One joined string per call lets a single assert compare all three values at
                // once.
                traces.add(success + " " + uri + " " + json.optString(FrescoMonitorConst.LOG_TYPE));
            }
        };
        listener.onImageLoaded(false, "http://h/a.png",
                new JSONObject().put(FrescoMonitorConst.LOG_TYPE, FrescoMonitorConst.MONITOR_IMAGE_ERROR_V2));
        assertEquals("false http://h/a.png image_monitor_error_v2", traces.get(0));
    }

    @Test
    public void sdk19_errorsLoggedOnlyInDebug() {
        StatLogUtils.setsIsDebug(false);
        StatLogUtils.e("hidden");
        StatLogUtils.setsIsDebug(true);
        StatLogUtils.e("shown");
        // The flag is static, so it is reset to keep later tests from inheriting debug mode.
        StatLogUtils.setsIsDebug(false);
        // Exactly one entry, because the "hidden" message was sent while debug was off.
        assertEquals(1, ShadowLog.getLogsForTag(StatLogUtils.TAG).size());
        assertTrue(ShadowLog.getLogsForTag(StatLogUtils.TAG).get(0).msg.equals("shown"));
    }
}
