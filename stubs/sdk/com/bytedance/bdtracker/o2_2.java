// Stand-in for AppLog's obfuscated event verifier interface (found by reflection when the ET module is present).
package com.bytedance.bdtracker;

import org.json.JSONArray;

public interface o2_2 {
    void a(String event, JSONArray params);

    boolean a();
}
