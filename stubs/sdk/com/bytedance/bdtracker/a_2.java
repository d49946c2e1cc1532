// Stand-in for AppLog's obfuscated session manager: the session id and the play_session heartbeat.
package com.bytedance.bdtracker;

import android.os.Bundle;

import java.util.UUID;

public class a_2 {
    /** Heartbeat period in ms for play_session; 0 turns it off. */
    public static long m = 0;
    private final String sessionId = UUID.randomUUID().toString();
    private final long startTime = System.currentTimeMillis();
    private long lastPlay = startTime;

    public String c() {
        return sessionId;
    }

    /** The play_session params when a heartbeat is due, else null; the duration is capped at maxDurationSec. */
    public synchronized Bundle a(long now, int maxDurationSec) {
        if (m <= 0 || now - lastPlay < m) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        bundle.putLong("duration", Math.min((now - lastPlay) / 1000, maxDurationSec));
        lastPlay = now;
        return bundle;
    }
}
