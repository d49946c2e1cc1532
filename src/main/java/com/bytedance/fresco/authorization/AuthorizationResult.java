/*
 * Holds the verdict for one add-on; verifyAuthCode sets failureReason to 0 for the signature, 1
 * for the package and 2 for the time window, and leaves -1 when valid.
 */
package com.bytedance.fresco.authorization;

class AuthorizationResult {
    public AuthorizationResult() {
    }

    public AuthorizationResult(boolean valid, int failureReason) {
        this.valid = valid;
        this.failureReason = failureReason;
    }

    //授权是否OK
    public boolean valid = false;
    //授权不OK的原因
    public int failureReason = -1;
}
