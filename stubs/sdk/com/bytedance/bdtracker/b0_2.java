// Stand-in for AppLog's obfuscated event-name filter base: a(name) is true when the event may pass.
package com.bytedance.bdtracker;

import java.util.HashSet;

public abstract class b0_2 {
    public final HashSet<String> names;

    public b0_2(HashSet<String> names, Object extra) {
        this.names = names;
    }

    public abstract boolean a(String eventName);
}
