// Stand-in for the AppLog SDK's Level (how many device identifiers go into a query).
package com.bytedance.applog;

public enum Level {
    L0,
    L1
}
