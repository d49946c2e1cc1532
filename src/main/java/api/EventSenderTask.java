/*
 * Runs one sending pass for queued events and reports its name, retry delays and interval to the
 * u_2 base. A pass may first log a play_session event, then builds the common header, gates the
 * pass through a persisted downgrade level, and posts each event's bytes over HTTP. Events parsed
 * from the header go before pending ones. Results are split into succeeded and failed lists and
 * written back through updateResults. The level rises on a status that HttpClient.shouldDowngrade
 * flags and falls after enough 200 responses.
 */
package api;

import android.os.Bundle;

import com.bytedance.applog.IHeaderCustomTimelyCallback;
import com.bytedance.bdtracker.a_2;
import com.bytedance.bdtracker.u_2;
import com.bytedance.bdtracker.w_2;
import com.bytedance.common.utility.NetworkUtils;

import applog.AppLog;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class EventSenderTask extends u_2 {
    /**
     * A single retry delay of 10 seconds.
     */
    public static final long[] retryIntervals = {10000};
    public Downgrader downgrader;

    public EventSenderTask(w_2 core) {
        super(core);
        downgrader = new Downgrader("sender_", core.f);
    }

    @Override
    public boolean c() {
        long time = System.currentTimeMillis();
        a_2 sessionProvider = a.o;
        if (sessionProvider != null) {
            // A non-null bundle is logged as a play_session event and flushed right away, before
            // the header is built.
            Bundle playBundle = sessionProvider.a(time, 50000);
            if (playBundle != null) {
                AppLog.eventWithBundle("play_session", playBundle, 1);
                AppLog.flush();
            }
        }


        EventStore eventStore = a.a();
        SettingsStore settings = a.j;
        // State 0 ends the pass with false before anything is sent.
        if (settings.getState() == 0) {
            return false;
        }

        settings.put("access", NetworkUtils.g(settings.context));

        // 构建埋点header
        JSONObject header = HeaderBuilder.build(settings.getParams());
        // Without a header no request can be built, so the pass returns false and no events are
        // touched.
        if (header == null) {
            ALog.log("U SHALL NOT PASS!", null);
            return false;
        }

        IHeaderCustomTimelyCallback headerCb = AppLog.getHeaderCallback();
        if (headerCb != null) {
            headerCb.a(header);
        }

        ArrayList<EventItem> headerEvents = eventStore.parseEvents(header);
        EventStore pendingStore = a.a();

        ArrayList<EventItem> failedEvents = new ArrayList<>();
        ArrayList<EventItem> succEvents = new ArrayList<>();
        InitInfo initInfo = a.f;

        //判断发送频次
        boolean canSend = true;
        // Acts as a frequency gate. Once LIMITS[level][0] ms have passed since lastTime, the
        // window restarts with count 1. Inside the window, at most LIMITS[level][2] passes run;
        // with a limit of 3, the fourth pass in the window is blocked.
        if (downgrader.isEnabled()) {
            long curTime = System.currentTimeMillis();
            long diffTime = curTime - downgrader.lastTime;
            if (diffTime >= Downgrader.LIMITS[downgrader.level][0]) {
                downgrader.count = 1;
                downgrader.lastTime = curTime;
            } else {
                if (downgrader.count >= Downgrader.LIMITS[downgrader.level][2]) {
                    canSend = false;
                } else {
                    ++downgrader.count;
                }
            }
        }
        // A blocked pass marks only the header events as failed and leaves pending events queued
        // and untouched.
        if (!canSend) {
            failedEvents.addAll(headerEvents);
            pendingStore.updateResults(succEvents, failedEvents, headerEvents);
            return true;
        }

        ArrayList<EventItem> mergeEvents = new ArrayList<>();
        //header 里的 events 放在前面处理
        if (!headerEvents.isEmpty()) {
            mergeEvents.addAll(headerEvents);
        }
        //再处理待发送的
        ArrayList<EventItem> pendingEvents = pendingStore.getPendingEvents();
        if (!pendingEvents.isEmpty()) {
            mergeEvents.addAll(pendingEvents);
        }

        if (mergeEvents.size() <= 0) {
            return true;
        }

        // 设置限频
        for (EventItem event : mergeEvents) {
            final boolean sendEventItem;
            byte[] data = event.data;
            // Events with null or empty data skip sampling and sending and go straight to the
            // success list.
            if (data != null && data.length > 0) {
                // check overSampling
                do {
                    if (initInfo.sampleRate > 0) {
                        final long windowInterval = initInfo.getWindowInterval();
                        final long now = System.currentTimeMillis();
                        long start = initInfo.windowStart;
                        if (now < start + windowInterval) {
                            if (initInfo.windowCount >= initInfo.maxWindowCount) {
                                sendEventItem = true;
                                break;
                            }
                            ++initInfo.windowCount;
                        } else {
                            // Moves the window start forward by whole intervals. With start 1000,
                            // interval 500 and now 2300, the new start is 1000 + 500 * 2 = 2000,
                            // and the count restarts at 1.
                            initInfo.windowStart =
                                    start + windowInterval * ((now - start) / windowInterval);
                            initInfo.windowCount = 1;
                        }
                    }
                    // true 表示按照采样率丢弃该事件
                    if (initInfo.sampleRate < 10000
                            && (initInfo.sampleRate <= 0
                            || initInfo.sampleRate >= 10000
                            || new Random().nextInt(10000) >= initInfo.sampleRate)) {
                        sendEventItem = false;
                        break;
                    }
                    sendEventItem = true;
                } while (false);

                // A true flag skips the HTTP request. A header event is then marked failed, while
                // any other event is left out of both lists.
                if (sendEventItem) {
                    if (headerEvents.contains(event))
                        failedEvents.add(event);
                    continue;
                }

                int statusCode = HttpClient.send(
                        ParamsBuilder.buildUrls(a, settings.getParams(), false, event.eventType),
                        data, initInfo);
                // The loop stops here, so the remaining events are left out of this pass. The
                // level rises at most to the last LIMITS row; at the top, only failCount resets.
                if (HttpClient.shouldDowngrade(statusCode)) {
                    if (downgrader.isEnabled()) {
                        if (downgrader.level < Downgrader.LIMITS.length - 1) {
                            long now = System.currentTimeMillis();
                            ++downgrader.level;
                            downgrader.count = 1;
                            downgrader.failCount = 0;
                            downgrader.lastTime = now;
                            downgrader.downgradeTime = now;
                            // Stored under keyPrefix + "downgrade_time" and keyPrefix +
                            // "downgrade_index", so the level survives a restart.
                            downgrader.initInfo.prefs.edit()
                                    .putLong(StringUtils.appendTo(new StringBuilder(), downgrader.keyPrefix,
                                            "downgrade_time"), now)
                                    .putInt(StringUtils.appendTo(new StringBuilder(), downgrader.keyPrefix,
                                            "downgrade_index"), downgrader.level)
                                    .apply();
                        } else {
                            downgrader.failCount = 0;
                        }
                    }

                    if (headerEvents.contains(event)) {
                        event.statusCode = statusCode;
                        failedEvents.add(event);
                    }
                    break;
                }
                // Any other non-200 status marks the event failed, and the loop continues with the
                // next one.
                if (statusCode != 200) {
                    event.statusCode = statusCode;
                    failedEvents.add(event);
                    continue;
                }

                if (downgrader.isEnabled()) {
                    long curTime = System.currentTimeMillis();
                    // Each 200 response increments failCount while it is below LIMITS[level][1]
                    // and the last level change was at most 30 minutes ago. Otherwise the level
                    // steps down by one, unless it is already 0.
                    if (downgrader.failCount < Downgrader.LIMITS[downgrader.level][1]
                            && curTime - downgrader.downgradeTime <= 30 * 60 * 1000L) {
                        ++downgrader.failCount;
                    } else {
                        if (downgrader.level > 0) {
                            long now = System.currentTimeMillis();
                            --downgrader.level;
                            downgrader.count = 1;
                            downgrader.failCount = 1;
                            downgrader.lastTime = now;
                            downgrader.downgradeTime = now;
                            downgrader.initInfo.prefs.edit()
                                    .putLong(StringUtils.appendTo(new StringBuilder(), downgrader.keyPrefix,
                                            "downgrade_time"), now)
                                    .putInt(StringUtils.appendTo(new StringBuilder(), downgrader.keyPrefix,
                                            "downgrade_index"), downgrader.level)
                                    .apply();
                        }
                    }
                }
            }
            succEvents.add(event);
        }
        // Results are written only when at least one event landed in either list.
        if (succEvents.size() > 0 || failedEvents.size() > 0) {
            pendingStore.updateResults(succEvents, failedEvents, headerEvents);
        }
        ALog.log("sender " + succEvents.size() + " " + mergeEvents.size(), null);
        return true;
    }

    @Override
    public long g() {
        return a.f.getWindowInterval();
    }

    @Override
    public String d() {
        return "sender";
    }

    @Override
    public long[] e() {
        return retryIntervals;
    }

    @Override
    public boolean f() {
        return true;
    }
}
