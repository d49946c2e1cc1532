package api;

/**
 * Upload throttle level; level and time survive restarts in prefs.
 */
public class Downgrader {
    /** Per level: window ms, successes needed to step down, sends allowed per window. */
    public static final long[][] LIMITS = {
            {60 * 1000L, 3, 30},
            {2 * 60 * 1000L, 3, 10},
            {5 * 60 * 1000L, 5, 2}
    };
    public final String keyPrefix;
    public final InitInfo initInfo;
    public int level;
    public int count;
    public int failCount;
    public long lastTime;
    public long downgradeTime;

    public Downgrader(String keyPrefix, InitInfo initInfo) {
        this.keyPrefix = keyPrefix;
        this.initInfo = initInfo;
        level = Math.max(0, Math.min(LIMITS.length - 1, initInfo.prefs.getInt(keyPrefix + "downgrade_index", 0)));
        downgradeTime = initInfo.prefs.getLong(keyPrefix + "downgrade_time", 0);
    }

    public boolean isEnabled() {
        return true;
    }
}
