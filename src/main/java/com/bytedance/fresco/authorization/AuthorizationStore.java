/*
 * Opens the app-private Authorization preferences, which hold the last auth-code response and its
 * server time.
 */
package com.bytedance.fresco.authorization;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

final class AuthorizationStore {
  public SharedPreferences prefs;
  private final String prefsName = "Authorization";
  private final String responseKey = "AuthorizationResponse";
  /**
   * Authorization and AuthCodeUtils read and write these keys through prefs with the same literal
   * strings.
   */
  private final String timestampKey = "AuthorizationTimeStamp";

  public AuthorizationStore(Context context) {
    this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  @Nullable
  public String getCachedResponse() {
    // Null until a response has been saved, which loadFromDisk treats as having no cache.
    return prefs.getString(responseKey, null);
  }
}
