/*
 * Keeps one process-wide image cloud-control configuration. init builds the single instance, and
 * its constructor fetches a regional settings endpoint once the stored fetch interval has elapsed.
 * It parses the JSON reply and writes sampling rates, feature flags, adaptive-format policies,
 * HTTP DNS values and a network-settings JSON string into SharedPreferences. Static getters read
 * those preferences back through the instance, and every static method except init and getVersion
 * throws IllegalStateException until init has run. Registered callbacks are notified after a
 * successful parse; when a fetch is skipped or fails, previously stored values remain.
 */
package com.bytedance.fresco.cloudcontrol;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.bytedance.fresco.authorization.Authorization;
import com.bytedance.fresco.authorization.HttpFetcher;
import com.bytedance.security.Sword.Sword;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudControl {

  /**
   * Only these keys are copied from ttnet_settings into the network-settings JSON; any other key
   * in that object is dropped.
   */
  private static final String[] ttnetSettingKeys =
      new String[] {
        "ttnet_preconnect_urls", "ttnet_socket_pool_param", "ttnet_h2_config", "ttnet_h2_enabled"
      };
  /**
   * Volatile so a thread calling a getter sees the instance that init assigned on another thread;
   * it stays null until init runs.
   */
  private static volatile CloudControl instance = null;
  private final CloudControlStorage storage;
  /**
   * Held only so getOptions can return the options init was given.
   */
  private CloudControlOptions config;
  /**
   * Created lazily by addCallback; null means no callback was registered, which notifyCallbacks
   * treats as nothing to do.
   */
  private List<Callback> callbacks;

  private CloudControl(CloudControlOptions options) {
    config = options;
    storage = new CloudControlStorage(options.getContext());

    // The interval is in seconds and the timestamp in milliseconds. With the defaults (3600, 0) a
    // first launch always fetches; after a fetch at time T, an instance created before T plus one
    // hour skips the request and keeps the stored values.
    int lastInterval = storage.preferences.getInt("FetchSettingInterval", 3600);
    long lastTimestamp = storage.preferences.getLong("LastFetchSetting", 0);
    if (System.currentTimeMillis() - lastTimestamp > (lastInterval * 1000L)) {
      String aid = options.getAid();
      String version = options.getAppVersion();
      int region = options.getRegion();
      String osVersion = Build.VERSION.SDK;

      HttpFetcher fetcher = new HttpFetcher();
      // The query carries platform, app version, a fixed SDK version string, aid and the device
      // SDK level, concatenated without URL encoding.
      String queryParam =
          "?os="
              + "android"
              + "&app_version="
              + version
              + "&sdk_version="
              + "1.4.0"
              + "-"
              + "tob"
              + "&aid="
              + aid
              + "&os_version="
              + osVersion;
      Uri uri;
      // Region picks the host; any value other than the three region constants falls back to
      // CloudControlOptions.testHost, which a system property can override.
      switch (region) {
        case CloudControlOptions.REGION_SG:
          uri =
              Uri.parse(
                  "https://config-sg.example/app/monitor/settings" + queryParam);
          break;
        case CloudControlOptions.REGION_VA:
          uri =
              Uri.parse(
                  "https://config-va.example/app/monitor/settings" + queryParam);
          break;
        case CloudControlOptions.REGION_CN:
          uri =
              Uri.parse(
                  "https://config.example/app/monitor/settings" + queryParam);
          break;
        default:
          uri =
              Uri.parse(
                  CloudControlOptions.testHost("https://config-test.example") + "/app/monitor/settings" + queryParam);
          break;
      }

      // Whether the reply arrives before init returns depends on HttpFetcher; until onSuccess
      // writes new values, getters return previously stored or default values.
      fetcher.fetch(
          uri,
          new HttpFetcher.ResponseCallback() {
            // Joins array entries with commas so they can be stored as one string; a null array
            // yields an empty string, which the policy getters turn into null. If getString throws
            // for an entry, its comma is already appended, so [a, bad, c] becomes a,,c.
            private static String joinArray(JSONArray array) {
              if (array == null) {
                return "";
              }

              StringBuilder builder = new StringBuilder();
              for (int j = 0; j < array.length(); j++) {
                try {
                  if (j > 0) {
                    builder.append(",");
                  }
                  String value = array.getString(j);
                  builder.append(value);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }

              return builder.toString();
            }

            @Override
            public void onSuccess(InputStream inputStream) throws IOException {
              Log.d("CloudControl", "Pull cloud config successfully");
              StringBuilder inputStrBuilder = new StringBuilder();
              // Decodes the body as UTF-8 and copies it one char at a time into the builder.
              InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
              int ch;
              while ((ch = reader.read()) != -1) {
                inputStrBuilder.append((char) ch);
              }

              String payload = inputStrBuilder.toString();
              try {
                JSONObject bodyJson = new JSONObject(payload);
                String msg = bodyJson.optString("msg");
                // Only a reply whose msg is ok is stored; any other msg leaves preferences
                // untouched and notifies no callback.
                if ("ok".equals(msg)) {
                  JSONObject data = bodyJson.getJSONObject("data");
                  JSONObject customSettings = data.getJSONObject("custom_settings");
                  // convertSettings runs before the other required objects are read and applies
                  // its own preference edits. If general_settings, allow_log_type or
                  // image_adaptive_format is missing, the HTTP DNS and H2 flags are already
                  // updated but nothing below is written.
                  JSONObject ttnetPayloadJson =
                      CloudControl.this.convertSettings(customSettings);
                  JSONObject generalSettings = data.getJSONObject("general_settings");
                  JSONObject allow_log_type = customSettings.getJSONObject("allow_log_type");

                  int isSrEnabled = customSettings.optInt("enable_sr");
                  int isHeifEnabled = customSettings.optInt("enable_heif");

                  // optDouble returns NaN for a missing key and optInt returns 0, and these values
                  // are stored as they are.
                  float imageMonitorSampled = (float) allow_log_type.optDouble("imagex_load_monitor");
                  float imageMonitorErrorSampled = (float) allow_log_type.optDouble("imagex_load_monitor_error");
                  // Stored as the next skip interval in seconds; a missing value gives 0, so the
                  // next instance fetches again.
                  int fetchSettingInterval = generalSettings.optInt("fetch_settings_interval");

                  JSONObject imageAdaptiveFormat = customSettings.getJSONObject("image_adaptive_format");
                  String staticAdaptivePolicy =
                      joinArray(imageAdaptiveFormat.optJSONArray("static_adaptive_policy"));
                  String animatedAdaptivePolicy =
                      joinArray(imageAdaptiveFormat.optJSONArray("animated_adaptive_policy"));
                  String ttnetSettings = ttnetPayloadJson.toString();
                  // All values go into one editor so they are applied as a single batch; the raw
                  // payload is kept for getCloudControlConfig.
                  SharedPreferences.Editor editor = storage.preferences.edit();
                  editor.putFloat("ImageMonitorV2", imageMonitorSampled);
                  editor.putFloat("ImageMonitorErrorV2", imageMonitorErrorSampled);
                  editor.putInt("FetchSettingInterval", fetchSettingInterval);
                  editor.putLong("LastFetchSetting", System.currentTimeMillis());
                  editor.putString("CloudControlConfig", payload);
                  editor.putString("TTNetConfig", ttnetSettings);
                  editor.putInt("enable_sr", isSrEnabled);
                  editor.putInt("enable_heif", isHeifEnabled);
                  editor.putString("animated_adaptive_policy", animatedAdaptivePolicy);
                  editor.putString("static_adaptive_policy", staticAdaptivePolicy);
                  editor.apply();
                  // apply updates the in-memory preferences before returning, so callbacks that
                  // read through the getters already see the new values.
                  CloudControl.this.notifyCallbacks();
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onFailure(Throwable throwable) {
              Log.e("CloudControl", "Failed to pull cloud config", throwable);
            }
          });
    }
  }

  /**
   * Builds {"data": {...}, "message": "success"} from custom_settings. data holds the processed
   * HTTP DNS key, every other httpdns_settings entry and the listed ttnet_settings keys. As a side
   * effect it writes the HTTP DNS id, key and enabled flag and the H2 flag to preferences. Each
   * section has its own try block, so a missing httpdns_settings still lets ttnet_settings be
   * read, and the reverse; an absent section just leaves its keys out.
   */
  private JSONObject convertSettings(JSONObject config) {
      JSONObject result = new JSONObject();
      JSONObject ttnetConfig = new JSONObject();
      try {
        JSONObject httpDnsConfig = config.getJSONObject("httpdns_settings");
        int httpDnsEnabled = httpDnsConfig.optInt("ttnet_http_dns_enabled");

        // Removed from httpDnsConfig so the copy loop below cannot overwrite the processed key
        // with the raw value.
        String rawKey = (String) httpDnsConfig.remove("ttnet_http_dns_secretkey");
        // If the unpacked value is shorter than two characters, the substring below throws and the
        // outer catch skips the rest of this block, so no HTTP DNS preference is written.
        String originalKey = new String(Sword.clientUnpackedBase64(rawKey));

        // Strip the first and last character (surrounding quotes) of the decoded key
        originalKey = originalKey.substring(1, originalKey.length() - 1);
        ttnetConfig.put("ttnet_http_dns_secretkey", originalKey);
        String httpDnsAuthId = httpDnsConfig.optString("ttnet_http_dns_serviceid");

        SharedPreferences.Editor spEdit = storage.preferences.edit();

        spEdit.putString("Httpdns_auth_id", httpDnsAuthId);
        spEdit.putString("Httpdns_auth_key", originalKey);

        // Only the integer 1 enables HTTP DNS; 0, a missing key or any other number stores false.
        if (httpDnsEnabled == 1) {
          spEdit.putBoolean("ttnet_http_dns_enabled", true);
        } else {
          spEdit.putBoolean("ttnet_http_dns_enabled", false);
        }
        spEdit.apply();

        // Each remaining entry, including the enabled flag and service id, is copied under its own
        // try so one bad key does not stop the others.
        Iterator<String> keys = httpDnsConfig.keys();
        while (keys.hasNext()) {
          Object key = keys.next();
          try {
            ttnetConfig.put(key.toString(), httpDnsConfig.get((String) key));
          } catch (Exception e) {
            Log.e("CloudControl", "Json failed to get key " + key + " from httpdns_settings");
          }
        }
      } catch (Exception e) {
        Log.e("CloudControl", e.getMessage());
      }

    try {
      JSONObject ttnetSettings = config.getJSONObject("ttnet_settings");
      int ttnetH2Enabled = ttnetSettings.optInt("ttnet_h2_enabled");

      SharedPreferences.Editor spEdit = storage.preferences.edit();

      // As with HTTP DNS, only 1 turns H2 on.
      if (ttnetH2Enabled == 1) {
        spEdit.putBoolean("ttnet_h2_enabled", true);
      } else {
        spEdit.putBoolean("ttnet_h2_enabled", false);
      }
      spEdit.apply();

      // A key absent from ttnet_settings makes get throw; it is logged and left out of the result
      // rather than stored as null.
      for (String key : ttnetSettingKeys) {
        try {
          ttnetConfig.put(key, ttnetSettings.get(key));
        } catch (Exception e) {
          Log.e("CloudControl", "Json failed to get key " + key + " from ttnet_settings");
        }
      }
    } catch (Exception e) {
      Log.e("CloudControl", e.getMessage());
    }

    try {
      result.put("data", ttnetConfig);
      result.put("message", "success");
    } catch (JSONException e) {
      Log.e("CloudControl", e.getMessage());
    }

    return result;
  }

  /**
   * Shared guard for every static accessor: throws IllegalStateException when init has not run.
   */
  private static CloudControl requireInstance(CloudControl instance) {
    if (instance == null) {
      throw new IllegalStateException("CloudControl must be initiated first");
    }
    return instance;
  }

  /**
   * Callbacks accumulate on the current instance; adding the same one twice makes it fire twice
   * per update.
   */
  public static void addCallback(Callback callback) {
    CloudControl instance = requireInstance(CloudControl.instance);
    if (null == instance.callbacks) {
      instance.callbacks = new ArrayList<>();
    }

    instance.callbacks.add(callback);
  }

  /**
   * Runs callbacks in registration order; an exception from one skips the rest and reaches the
   * catch in onSuccess, which only prints it.
   */
  private void notifyCallbacks() {
    if (callbacks != null) {
      for (Callback callback : callbacks) {
        callback.onUpdate();
      }
    }
  }

  public static String getVersion() {
    return version.SdkVersion.getVersion();
  }

  /**
   * Each call builds a new instance with fresh storage, and possibly a new fetch, replacing the
   * previous one, so callbacks added before a repeated init are not carried over. Authorization is
   * initialised with the same options after the constructor has started any fetch.
   */
  public static void init(CloudControlOptions options) {
    instance = new CloudControl(options);
    Authorization.init(options);
  }

  public static CloudControlOptions getOptions() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.config;
  }

  /**
   * Returns null until a fetch has stored an HTTP DNS id; the key getter below behaves the same
   * way.
   */
  public static String getHttpDnsAuthId() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getString("Httpdns_auth_id", null);
  }

  public static String getHttpDnsAuthKey() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getString("Httpdns_auth_key", null);
  }

  /**
   * Defaults to false until a successful fetch stores the flag.
   */
  public static boolean isHttpDnsEnabled() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getBoolean("ttnet_http_dns_enabled", false);
  }

  public static boolean isTTNetH2Enabled() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getBoolean("ttnet_h2_enabled", false);
  }

  /**
   * Stored as an int and only 1 counts as true. SR defaults off and HEIF (below) defaults on until
   * the server sends a value.
   */
  public static boolean isSrEnabled() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getInt("enable_sr", 0) == 1;
  }

  public static boolean isHeifEnabled() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getInt("enable_heif", 1) == 1;
  }

  /**
   * True when the stored rate exceeds a fresh draw from [0, 1). A rate of 0.3 gives true on about
   * 30% of calls, 1.0 on every call and the default 0 on none, so load monitoring stays off until
   * a fetch stores a rate.
   */
  public static boolean isImageMonitorSampled() {
    CloudControl instance = requireInstance(CloudControl.instance);
    Random r = new Random();
    return Float.compare(
            instance.storage.preferences.getFloat("ImageMonitorV2", 0.0f),
            r.nextFloat())
        == 1;
  }

  /**
   * Same draw against the error rate, whose default 1.0 samples every error until a fetch stores a
   * lower rate.
   */
  public static boolean isImageMonitorErrorSampled() {
    CloudControl instance = requireInstance(CloudControl.instance);
    Random r = new Random();
    return Float.compare(
            instance.storage.preferences.getFloat("ImageMonitorErrorV2", 1.0f),
            r.nextFloat())
        == 1;
  }

  /**
   * The network-settings JSON produced by convertSettings, or null before any successful fetch.
   */
  public static String getTTNetConfig() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getString("TTNetConfig", null);
  }

  /**
   * Returns the raw response body from the last successful fetch, or a fixed placeholder text.
   */
  public static String getCloudControlConfig() {
    CloudControl instance = requireInstance(CloudControl.instance);
    return instance.storage.preferences.getString("CloudControlConfig", "No config, default value here");
  }

  /**
   * Splits the stored comma-joined list; returns null when nothing is stored or the server sent no
   * array. String.split drops trailing empty entries, so a,b, becomes [a, b].
   */
  public static String[] getAnimatedAdaptivePolicy() {
    CloudControl instance = requireInstance(CloudControl.instance);
    String animatedAdaptivePolicy = instance.storage.preferences.getString("animated_adaptive_policy", null);
    if (animatedAdaptivePolicy != null && !animatedAdaptivePolicy.isEmpty()) {
      return animatedAdaptivePolicy.split(",");
    } else {
      return null;
    }
  }

  /**
   * Same as the animated variant, for static images.
   */
  public static String[] getStaticAdaptivePolicy() {
    CloudControl instance = requireInstance(CloudControl.instance);
    String staticAdaptivePolicy = instance.storage.preferences.getString("static_adaptive_policy", null);
    if (staticAdaptivePolicy != null && !staticAdaptivePolicy.isEmpty()) {
      return staticAdaptivePolicy.split(",");
    } else {
      return null;
    }
  }
}
