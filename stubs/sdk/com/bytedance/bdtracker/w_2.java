// Stand-in for AppLog's obfuscated core: takes events (buffered before init), keeps them in the EventStore, runs
// the activation and upload tasks on its own thread and holds the URIs (UriConfig) they go to.
package com.bytedance.bdtracker;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ALog;
import api.ActivatorTask;
import api.DataObserverHub;
import api.DeepLinkManager;
import api.EventBuffer;
import api.EventObserverHub;
import api.EventSenderTask;
import api.EventStore;
import api.EventVerifyHelper;
import api.InitInfo;
import api.SessionDispatcher;
import api.SettingsStore;
import applog.AppLog;
import applog.UriConfig;

public class w_2 implements Handler.Callback {
    public static volatile w_2 C;

    public final Context e;
    public final InitInfo f;
    public final SettingsStore j;
    public final Handler k;
    public final Handler q;
    public final a_2 o = new a_2();
    public volatile UriConfig p;
    public volatile boolean s;
    public volatile boolean enabled = true;
    public u_2 t;
    public final u_2 l;
    public final u_2 g;
    private final EventStore store = new EventStore();

    public w_2(Application app, InitInfo info, SettingsStore settings) {
        e = app;
        f = info;
        j = settings;
        p = info.config.getUriConfig() != null ? info.config.getUriConfig() : UriConfig.fromSetting();
        HandlerThread thread = new HandlerThread("bd_tracker_w");
        thread.start();
        k = new Handler(thread.getLooper(), this);
        q = k;
        l = new ActivatorTask(this);
        g = new EventSenderTask(this);
        C = this;
        ArrayList<o1_2> early = new ArrayList<>();
        EventBuffer.drainEvents(early);
        for (o1_2 event : early) {
            accept(event);
        }
        if (info.config.b()) {
            s = true;
            q.sendEmptyMessage(1);
        }
    }

    /** Before init the event waits in EventBuffer. */
    public static void l(o1_2 event) {
        w_2 core = C;
        if (core == null) {
            EventBuffer.addEvent(event);
        } else {
            core.accept(event);
        }
    }

    private void accept(o1_2 event) {
        b0_2 filter = AppLog.sEventFilter;
        if (!enabled || (filter != null && !filter.a(event.eventName()))) {
            return;
        }
        store.add(event);
        try {
            JSONObject json = event.toJson();
            if (EventVerifyHelper.isVerifyEnabled()) {
                EventVerifyHelper.verifyEvent(event.eventName(), new JSONArray().put(json));
            }
            EventObserverHub.getInstance().onEvent(event.category(), event.eventName(), json.optJSONObject("params"));
        } catch (JSONException ex) {
            ALog.log("event", ex);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                JSONObject launch = new JSONObject();
                try {
                    launch.put("session_id", o.c());
                } catch (JSONException ex) {
                    ALog.log("", ex);
                }
                SessionDispatcher.getInstance().a(System.currentTimeMillis(), o.c(), launch);
                DataObserverHub.getInstance().e(true, launch);
                d(l);
                d(g);
                return true;
            case 9:
                d((u_2) msg.obj);
                return true;
            case 15:
                Object[] args = (Object[]) msg.obj;
                ALog.log("adjust " + args[0] + " " + args[1], null);
                return true;
            default:
                return false;
        }
    }

    /** Runs the task now on the core's thread, replacing its pending run. */
    public void d(u_2 task) {
        if (task != null && s) {
            k.removeCallbacks(task);
            k.post(task);
        }
    }

    public EventStore a() {
        return store;
    }

    public UriConfig k() {
        return p;
    }

    public void b(Uri uri) {
        DeepLinkManager.instance.handle(this, uri);
    }

    public void n(JSONObject params) {
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            j.updateHeader(key, params.opt(key));
        }
    }

    public void f(JSONObject params) {
        n(params);
    }

    public void m(JSONObject params) {
        n(params);
    }

    /** Keys given with "" are removed from the header. */
    public void q(JSONObject params) {
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            j.updateHeader(it.next(), null);
        }
    }

    public void p(JSONObject customParams) {
        java.util.HashMap<String, Object> custom = new java.util.HashMap<>();
        for (Iterator<String> it = customParams.keys(); it.hasNext(); ) {
            String key = it.next();
            custom.put(key, customParams.opt(key));
        }
        j.setCustomHeaders(custom);
    }

    /** Off: events are dropped and no task sends; the usage period ends. */
    public void g(boolean on, Context context) {
        if (enabled == on) {
            return;
        }
        enabled = on;
        if (!on) {
            SessionDispatcher.getInstance().c(System.currentTimeMillis(), o.c(), new JSONObject());
        }
    }

    public void e(String userId) {
        j.updateHeader("user_id", userId);
    }

    /** Sends on the core's thread without waiting. */
    public void h(Object unused, boolean force) {
        k.post(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    /** Sends now and waits; false when not started, switched off or nothing could be sent. */
    public boolean j(boolean force) {
        if (Looper.myLooper() == k.getLooper()) {
            return send();
        }
        FutureTask<Boolean> task = new FutureTask<>(this::send);
        k.post(task);
        try {
            return task.get(30, TimeUnit.SECONDS);
        } catch (Exception ex) {
            ALog.log("flush", ex);
            return false;
        }
    }

    private boolean send() {
        return s && enabled && g.c();
    }
}
