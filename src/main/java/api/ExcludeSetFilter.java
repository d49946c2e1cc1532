/*
 * Event filter that refuses the names in its set.
 */
package api;

import com.bytedance.bdtracker.b0_2;

import java.util.HashSet;

/**
 * Drops the listed events.
 */
public class ExcludeSetFilter extends b0_2 {
    public ExcludeSetFilter(HashSet<String> names, Object extra) {
        super(names, extra);
    }

    @Override
    public boolean a(String eventName) {
        // Returns false, meaning drop, for any listed name; every other name passes.
        return !names.contains(eventName);
    }
}
