// Stand-in for AppLog's obfuscated periodic worker task: c() runs once on the core's thread, every g() ms, after
// a failure again after the e() delays, until the field e is set.
package com.bytedance.bdtracker;

public abstract class u_2 implements Runnable {
    public w_2 a;
    public volatile boolean e;
    private int failures;

    public u_2(w_2 core) {
        this.a = core;
    }

    public abstract boolean c();

    public abstract String d();

    public abstract long[] e();

    public abstract boolean f();

    public abstract long g();

    @Override
    public void run() {
        if (e) {
            return;
        }
        boolean ok;
        try {
            ok = c();
        } catch (RuntimeException ex) {
            api.ALog.log(d() + " failed", ex);
            ok = false;
        }
        if (e) {
            return;
        }
        long delay;
        if (ok) {
            failures = 0;
            delay = g();
        } else {
            long[] delays = e();
            delay = delays[Math.min(failures++, delays.length - 1)];
        }
        a.k.removeCallbacks(this);
        a.k.postDelayed(this, delay);
    }
}
