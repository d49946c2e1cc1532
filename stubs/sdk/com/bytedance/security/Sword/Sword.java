// Stand-in for ByteDance's Sword key unpacker: it unpacks nothing and hands back no secret. Every call throws, so
// the caller's own error path runs.
package com.bytedance.security.Sword;

public class Sword {
    private Sword() {
    }

    public static byte[] clientUnpackedBase64(String packed) {
        throw new UnsupportedOperationException("Sword stand-in: no key unpacking");
    }
}
