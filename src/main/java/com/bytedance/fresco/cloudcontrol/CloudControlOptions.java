/*
 * Holds the app identity and region that CloudControl.init takes. The application context backs
 * preference storage, while aid, app version and region shape the settings request. The whole
 * object is passed on to Authorization.init. The three constructors differ only in whether tag,
 * whitelist and the debug flag are supplied; the shorter ones leave tag and whitelist null and
 * debug false.
 */
package com.bytedance.fresco.cloudcontrol;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class CloudControlOptions {

  /**
   * The only non-final field; it is set by the longest constructor and read by isDebug.
   */
  private boolean debug = false;
  @NonNull public final Application application;
  @NonNull public final String aid;
  @NonNull public final String appName;
  @NonNull public final String appKey;
  @NonNull public final String appVersion;
  @NonNull public final String channel;
  @NonNull public final String deviceId;
  @Nullable public final String tag;
  @Nullable public final List<String> whitelist;
  /**
   * CloudControl compares this against the three constants below; any other value selects the test
   * host.
   */
  public final int region;
  public static final int REGION_CN = 1;
  public static final int REGION_SG = 2;
  public static final int REGION_VA = 3;

  public CloudControlOptions(
      @NonNull Application application,
      @NonNull String aid,
      @NonNull String appName,
      @NonNull String appKey,
      @NonNull String appVersion,
      @NonNull String channel,
      @NonNull String deviceId,
      int region) {
    this.application = application;
    this.aid = aid;
    this.appName = appName;
    this.appKey = appKey;
    this.appVersion = appVersion;
    this.channel = channel;
    this.deviceId = deviceId;
    this.tag = null;
    this.whitelist = null;
    this.region = region;
  }

  public CloudControlOptions(
      @NonNull Application application,
      @NonNull String aid,
      @NonNull String appName,
      @NonNull String appKey,
      @NonNull String appVersion,
      @NonNull String channel,
      @NonNull String deviceId,
      int region,
      @Nullable String tag,
      @Nullable List<String> whitelist) {
    this(application, aid, appName, appKey, appVersion, channel, deviceId, region, tag, whitelist, false/* isDebug */);
  }

  public CloudControlOptions(
          @NonNull Application application,
          @NonNull String aid,
          @NonNull String appName,
          @NonNull String appKey,
          @NonNull String appVersion,
          @NonNull String channel,
          @NonNull String deviceId,
          int region,
          @Nullable String tag,
          @Nullable List<String> whitelist,
          boolean isDebug) {
    this.application = application;
    this.aid = aid;
    this.appName = appName;
    this.appKey = appKey;
    this.appVersion = appVersion;
    this.channel = channel;
    this.deviceId = deviceId;
    this.region = region;
    this.tag = tag;
    this.whitelist = whitelist;
    this.debug = isDebug;
  }
  @NonNull
  public String getAid() {
    return aid;
  }

  @NonNull
  public String getAppName() {
    return appName;
  }

  @NonNull
  public String getAppKey() {
    return appKey;
  }

  @NonNull
  public String getDeviceId() {
    return deviceId;
  }

  @Nullable
  public List<String> getWhitelist() {
    return whitelist;
  }

  @NonNull
  public String getTag() {
    return tag;
  }

  public int getRegion() {
    return region;
  }

  /**
   * Returns the application, used as the Context for opening preferences.
   */
  @NonNull
  public Application getContext() {
    return application;
  }

  @NonNull
  public String getChannel() {
    return channel;
  }

  @NonNull
  public String getAppVersion() {
    return appVersion;
  }

  public boolean isDebug() {
    return debug;
  }

  /**
   * Host of the settings and auth-code endpoints for a region other than CN, SG or VA: the
   * system property "tzz.sdk.server" (e.g. this machine), else the given test host.
   */
  public static String testHost(String defaultHost) {
    String host = System.getProperty("tzz.sdk.server");
    return host == null ? defaultHost : host.replaceAll("/+$", "");
  }
}
