// Stand-in for com.bytedance.security.Sword: the packed secret is not unpacked (hidden strings stay hidden), so
// it returns no secret and the caller's own error path runs.
package com.bytedance.security.Sword;

public class Sword {
    public static byte[] clientUnpackedBase64(String packed) {
        return null;
    }
}
