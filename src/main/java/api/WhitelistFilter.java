/*
 * Event filter whose check accepts an event name only when the inherited names set contains it.
 */
package api;

import com.bytedance.bdtracker.b0_2;

import java.util.HashSet;

/**
 * Lets only the listed events through.
 */
public class WhitelistFilter extends b0_2 {
    public WhitelistFilter(HashSet<String> names, Object extra) {
        super(names, extra);
    }

    @Override
    public boolean a(String eventName) {
        return names.contains(eventName);
    }
}
