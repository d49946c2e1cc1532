/*
 * Holder for the fields of one decoded auth code, visible only inside this package.
 */
package com.bytedance.fresco.authorization;

/**
 * One decoded auth code; source is the decoded JSON text the signature covers.
 */
final class AuthCodeInfo {
    final String addOn;
    final String packageName;
    final String bundleId;
    final long startTime;
    final long endTime;
    final String suiteId;
    final String version;
    final String signature;
    final String source;

    /**
     * Every field is final and set only here, so an instance never changes after construction; no
     * argument is checked for null or range.
     */
    AuthCodeInfo(String addOn, String packageName, String bundleId, long startTime, long endTime, String suiteId,
                 String version, String signature, String source) {
        this.addOn = addOn;
        this.packageName = packageName;
        this.bundleId = bundleId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.suiteId = suiteId;
        this.version = version;
        this.signature = signature;
        this.source = source;
    }
}
