/*
 * Listener that CloudControl calls after storing newly fetched settings.
 */
package com.bytedance.fresco.cloudcontrol;

public interface Callback {
    void onUpdate();
}
