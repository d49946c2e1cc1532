/*
 * Opens the app-private SharedPreferences file ImageCloudControl; CloudControl reads and writes
 * every stored setting directly through the public preferences field.
 */
package com.bytedance.fresco.cloudcontrol;

import android.content.Context;
import android.content.SharedPreferences;

public final class CloudControlStorage {

  public SharedPreferences preferences;
  private final int formatVersion = 1;
  private final int storageVersion = 1;

  public CloudControlStorage(Context context) {
    this.preferences = context.getSharedPreferences("ImageCloudControl", Context.MODE_PRIVATE);
  }
}
