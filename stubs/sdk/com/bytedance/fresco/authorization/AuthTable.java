// Stand-in for the native libauth result table of Authorization: id -> (valid, reason). It verifies nothing;
// it only holds what Authorization's own checks put in, and an id not put since the last clear has no entry.
package com.bytedance.fresco.authorization;

import java.util.HashMap;

final class AuthTable {
    private static final HashMap<Long, HashMap<Integer, AuthorizationResult>> tables = new HashMap<>();
    private static long nextHandle = 1;

    static synchronized long initData() {
        long handle = nextHandle++;
        tables.put(handle, new HashMap<Integer, AuthorizationResult>());
        return handle;
    }

    static synchronized void put(long handle, int id, boolean ok, int reason) {
        HashMap<Integer, AuthorizationResult> table = tables.get(handle);
        if (table != null) {
            table.put(id, new AuthorizationResult(ok, reason));
        }
    }

    static synchronized AuthorizationResult getAuthResult(long handle, int id) {
        HashMap<Integer, AuthorizationResult> table = tables.get(handle);
        AuthorizationResult r = table != null ? table.get(id) : null;
        return r == null ? null : new AuthorizationResult(r.valid, r.failureReason);
    }

    static synchronized void dump(long handle) {
        android.util.Log.d("Authorization", "auth table " + handle + ": " + tables.get(handle));
    }

    /** Writing finished; later puts still overwrite, as only one locking replace happens per instance. */
    static synchronized void lock(long handle) {
    }

    static synchronized void clear(long handle) {
        HashMap<Integer, AuthorizationResult> table = tables.get(handle);
        if (table != null) {
            table.clear();
        }
    }
}
