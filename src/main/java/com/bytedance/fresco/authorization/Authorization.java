/*
 * Decides for each add-on whether a signed auth code is valid for this app, stores the verdicts in
 * AuthTable through nativeHandle, and answers isAuthorized from them. init builds the singleton
 * once. The constructor loads whitelist codes from the options, then fetches codes from the
 * network when a token is set and the saved copy is stale, and otherwise reads the disk cache.
 * Every source goes through parsing, verifyAuthCode, a per-add-on map and replaceAuthResults. The
 * network fetch is asynchronous: success stores the results and saves the response with its
 * server_time, and failure falls back to the disk cache.
 */
package com.bytedance.fresco.authorization;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.fresco.cloudcontrol.CloudControlOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authorize various fresco functionalities
 */
public final class Authorization {
    /**
     * Process-wide gate for named feature codes. Results live in a table (AuthTable) reached through
     * nativeHandle, and every read or rewrite of that table holds the static lock.
     */
    private static final String TAG = "Authorization";

    /**
     * The singleton instance of Authorization.
     */
    private static volatile Authorization instance = null;

    /**
     * 鉴权打点数据初始化
     */
    private static long initData() { return AuthTable.initData(); }

    /**
     * 鉴权打点数据写入
     */
    private static void put(long handle, int authcodeid, boolean isOk, int failReason) { AuthTable.put(handle, authcodeid, isOk, failReason); }

    /**
     * 获取鉴权打点结果
     */
    private static AuthorizationResult getAuthResult(long handle, int authcodeid) { return AuthTable.getAuthResult(handle, authcodeid); }

    /**
     * Writes the table contents to the log; the loaders reach it through dumpResult only when
     * debug logging is on.
     */
    private static void dump(long handle) { AuthTable.dump(handle); }

    /**
     * 设置鉴权打点已写入完成
     */
    private static void lock(long handle) { AuthTable.lock(handle); }

    /**
     * 清除数据
     */
    private static void clear(long handle) { AuthTable.clear(handle); }

    /**
     * 保存各鉴权点结果的数据结构的地址
     */
    private final long nativeHandle;
    /**
     * 本地数据存储
     */
    private final AuthorizationStore store;
    /**
     * Compared with each code's PackageName; a mismatch gives failure reason 1.
     */
    private final String packageName;
    /**
     * Static, so the debug flag of the options given to init applies to the whole process.
     */
    private static boolean sDebugEnabled = false;

    // The result table is AuthTable, the Java replacement of the native libauth.

    private static final Object lock = new Object();

    /**
     * The handle must exist before any loader runs, because every loader writes through it.
     * InitConfig codes are written first, and later network or disk results clear and replace
     * them.
     */
    private Authorization(CloudControlOptions options) {
        sDebugEnabled = options.isDebug();
        this.store = new AuthorizationStore(options.getContext());
        this.packageName = options.getContext().getPackageName();

        //新建数据存储的结构，获取地址handle
        nativeHandle = initData();

        //加载Init Config中的鉴权数据
        loadFromInitConfig(options);
        boolean loadSuccess = false;
        // The network is tried only with a token and when the last saved server_time is missing or
        // more than a day old.
        if (!TextUtils.isEmpty(options.getTag()) && AuthCodeUtils.shouldRefresh(store)) {
            Log.d(TAG, "Pull and parse auth from network with token");
            // loadFromNetwork returns true as soon as the request is queued, so the disk cache is
            // skipped here. If the request later fails, onFailure loads the disk copy on the
            // fetcher thread, and until then the InitConfig results answer queries.
            loadSuccess = loadFromNetwork(options.getTag(), options.getRegion());
        }
        // Reached when no token is set or the saved response is still fresh.
        if (!loadSuccess) {
            loadFromDisk();
        }
    }

    /**
     * Returns whether the given authcode is enabled.
     *
     * @param authCodeID the authCodeID
     * @return true if this authcode is enabled.
     */
    public static boolean isAuthorized(String authCodeID) {
        Authorization authorization;
        try {
            authorization = getInstance();
        } catch (IllegalStateException exception) {
            Log.e(TAG, "Authorization not initialized!" + Log.getStackTraceString(exception));
            return false;
        }
        // Unknown names map to -1 and are rejected before the table is read; the empty check also
        // keeps a null name out of the switch.
        int authCodeIDInt = TextUtils.isEmpty(authCodeID) ? -1 : AuthCodeIds.getAuthCodeId(authCodeID);
        if (TextUtils.isEmpty(authCodeID) || authCodeIDInt == -1) {
            Log.e(TAG, "AuthCodeID is invalid authCodeID = " + authCodeID);
            return false;
        }
        // Held so that a query never sees the table between the clear and the puts of
        // replaceAuthResults.
        synchronized (lock) {
            AuthorizationResult itemInfo = getAuthResult(authorization.nativeHandle, authCodeIDInt);
            // No entry means no source supplied a code for that add-on.
            if (itemInfo == null) {
                Log.e(TAG, "Can not find authCodeID = " + authCodeID);
                return false;
            }
            return itemInfo.valid;
        }
    }

    /**
     * <p>Returns the Authorization singleton. Initialize Authorization first.
     *
     * @return the Authorization singleton
     */
    public static Authorization getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Authorization must be initiated first");
        }
        return instance;
    }

    /**
     * <p>Initialize Authorization with provided options. Once initialized the instance can be
     * obtained through {@link #getInstance()}
     *
     * @param options settings of Authorization
     */
    public static Authorization init(CloudControlOptions options) {
        // A second call keeps the first instance and ignores the new options.
        if (instance != null) {
            Log.w(TAG, "Don't re-initialize Authorization");
            return instance;
        }
        instance = new Authorization(options);
        return instance;
    }

    private boolean loadFromInitConfig(CloudControlOptions options) {
        // Without a whitelist nothing is written here, and the table stays empty until network or
        // disk results arrive.
        if (AuthCodeUtils.isNullOrEmpty(options.getWhitelist())) {
            return false;
        }
        Log.d(TAG, "Load and parse auth from InitConfig");
        HashMap<String, AuthorizationResult> initConfigAuthCodesMap = new HashMap<>();
        for (String str : options.getWhitelist()) {
            AuthCodeInfo itemInfo = AuthCodeUtils.parseAuthCodeInfo(str);
            // Entries that do not decode to JSON are skipped.
            if (itemInfo == null) continue;
            AuthorizationResult bRet = verifyAuthCode(itemInfo);
            // A valid result always wins for its add-on. Between invalid results the first one
            // stays: if A is invalid then valid, the map holds valid, and if A is valid then
            // invalid, valid is kept.
            if (!initConfigAuthCodesMap.containsKey(itemInfo.addOn) || bRet.valid) {
                initConfigAuthCodesMap.put(itemInfo.addOn, bRet);
            }
            if (sDebugEnabled) {
                Log.d(TAG, "load authorization from InitConfig authId = " + itemInfo.addOn + " isOk = " + bRet.valid + " mFailureReason = " + bRet.failureReason);
            }
        }
        // Passes false, so lock is not called after these writes, unlike the network and disk
        // loads.
        replaceAuthResults(initConfigAuthCodesMap, false);
        if (sDebugEnabled) {
            Log.d(TAG, "dump final auth result begin =============================== ");
            dumpResult(nativeHandle);
            Log.d(TAG, "dump final auth result end   =============================== ");
        }
        return true;
    }

    private AuthorizationResult verifyAuthCode(AuthCodeInfo info) {
        AuthorizationResult result = new AuthorizationResult();
        // Suite "0001" is signed with its own key
        String publicKey = "0001".equals(info.suiteId)
                ? "-----BEGIN PUBLIC KEY-----\nMIIBCgKCAQEAsITd9d+K2VTVqpOoia55MY02UFteRVCep8VDL9oHLORAQ4fb1nF0\nDYYS/624o8wlSUfSihET56k2LoYd59jRxQmgAJAktPIQOvweRydQ9lQnysmkvl/Q\nwQW+mxcsJbQSDQvHE6VzDkKUORIf8XsQBzabWpjs91WEi4yn3KyH++Hj1m8gmRK1\nvHCuPE0pw0JY7ngBOszZ7RXEaGB4ME1JzXZuyVA44QGBAqOChLO3FD49t4U8j6Iq\ntPoQA9ZU68RHd5nJ9+m8Zwlvb/b4N5Jip6xtc2TA2zcEa3sGwOj6QdX/taKamqBF\ntLTbbXNZkLyg9SwTEcjunsrytBVx6ZKx5QIDAQAB\n-----END PUBLIC KEY-----"
                : "-----BEGIN PUBLIC KEY-----\nMIIBCgKCAQEAwEN3JSM9ZPk+xJYdUAmvNLtH9jCJU4pDMvnGAASFd/S6obo4iCGx\nPClhw5Ktj7QXRh1gYaP4TzmG53Y630XJc2v3lsi4FL0d/4VF25ZD4qcgT39gvDtv\nKzYIeoU9LB+G4u1t2/XTcRbwen3SuifRTegWPbpNQvh/fAK/9Ty1eKkoH6HlOzQS\n0QU9kE7sdWvW8VjCkIsKIaHan3wiPJmRmy7j4f11jni67dR0NMP5a8wz54PeBVrq\nkqX+P6Cq9meiPrm7VD1G1Z4z4Ap3UGfMM+Q2m07CLdoRKQin8LVB1zFYvG+oFL5O\nul2fwEsOAfpnamfwGlENS9GF+Bqbgv4sLwIDAQAB\n-----END PUBLIC KEY-----";
        // A bad signature stops here with reason 0, before the package and time window are looked
        // at.
        boolean isSignatureOk = AuthCodeUtils.verifySignature(publicKey, info.signature, AuthCodeUtils.removeSignature(info.source));

        if (!isSignatureOk) {
            result.valid = false;
            result.failureReason = 0;
            return result;
        }

        // The comparison is exact and case-sensitive.
        if (!this.packageName.equals(info.packageName)) {
            result.valid = false;
            result.failureReason = 1;
            return result;
        }

        // Check start time and end time; end times from 7258089600 on never expire
        long nowInSeconds = System.currentTimeMillis() / 1000;
        // Times are in seconds. Example: with StartTime 100, EndTime 200 and now 150 the code
        // passes; with now 250 it fails with reason 2, unless EndTime is at or above the
        // permanence threshold.
        boolean isNotStarted = nowInSeconds < info.startTime;
        boolean isPermanent = info.endTime >= 7258089600L;
        boolean isExpired = nowInSeconds > info.endTime && !isPermanent;
        if (isNotStarted || isExpired) {
            result.valid = false;
            result.failureReason = 2;
            return result;
        }
        // failureReason stays -1 on success.
        result.valid = true;
        return result;
    }

    private boolean loadFromNetwork(String tag, int region) {
        // Regions 1, 2 and 3 pick fixed hosts, and any other value goes through
        // CloudControlOptions.testHost.
        final String host = region == 2 ? "https://settings-sg.example"
                : region == 3 ? "https://settings-va.example"
                : region == 1 ? "https://settings.example" : CloudControlOptions.testHost("https://settings-boe.example");
        // The tag is appended to the token parameter as it is, without URL encoding.
        final String url = host + "/app/monitor/authcodes?token=" + tag;
        Uri uri = Uri.parse(url);
        HttpFetcher fetcher = new HttpFetcher();
        fetcher.fetch(uri, new HttpFetcher.ResponseCallback() {
            @Override
            public void onSuccess(InputStream inputStream) throws IOException {
                Log.d(TAG, "Pull auth from network successfully.");
                StringBuilder result = new StringBuilder();
                // Reads one byte at a time until the end of the stream and turns each byte into
                // one char.
                for (int b = inputStream.read(); b != -1; b = inputStream.read()) {
                    result.append((char) b);
                }
                String resultString = result.toString();
                // An empty body leaves the table as it is but is still passed to saveResponse,
                // where it fails to parse and nothing is saved.
                if (!TextUtils.isEmpty(resultString)) {
                    HashMap<String, AuthorizationResult> networkAuthCodesMap = parseAuthCodes(resultString);
                    // Replaces the whole table, InitConfig entries included, and locks it.
                    storeAuthCodes(networkAuthCodesMap);
                    if (sDebugEnabled) {
                        Log.d(TAG, "dump final auth result begin =============================== ");
                        dumpResult(nativeHandle);
                        Log.d(TAG, "dump final auth result end   =============================== ");
                    }
                }
                // The saved raw text lets a launch within the next day rebuild the same results
                // from disk.
                saveResponse(resultString);
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Failed to pull auth from network. Will load and parse from disk or InitConfig.", e);
                // Also reached when onSuccess throws an IOException, because the fetcher routes
                // that to onFailure.
                loadFromDiskFallback();
            }
        });

        // true means only that the request was queued, not that it succeeded.
        return true;
    }

    private void saveResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // server_time becomes the freshness stamp for shouldRefresh; a response without it
            // stores 0, which forces a refresh on the next launch.
            long timeStamp = responseObject.optLong("server_time", 0);
            SharedPreferences.Editor editor = this.store.prefs.edit();
            editor.putString("AuthorizationResponse", response);
            editor.putLong("AuthorizationTimeStamp", timeStamp);
            // apply writes to storage in the background, while prefs show the new values in memory
            // at once.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean loadFromDiskFallback() {
        return loadFromDisk();
    }

    private boolean loadFromDisk() {
        // Null when no response has ever been saved.
        String cachedResponse = this.store.getCachedResponse();
        if (cachedResponse != null) {
            Log.d(TAG, "Load and parse auth from disk");
            HashMap<String, AuthorizationResult> networkAuthCodesMap = parseAuthCodes(cachedResponse);
            // The cached codes are verified again on each load, so a code that has expired since
            // it was saved now fails with reason 2.
            replaceAuthResults(networkAuthCodesMap, true);
            if (sDebugEnabled) {
                Log.d(TAG, "dump final auth result begin =============================== ");
                dumpResult(nativeHandle);
                Log.d(TAG, "dump final auth result end   =============================== ");
            }
            // Returns true whenever a cached response exists, even if it yields no codes.
            return true;
        }
        return false;
    }

    private HashMap<String, AuthorizationResult> parseAuthCodes(String res) {
        return parseAuthCodesJson(res);
    }

    private HashMap<String, AuthorizationResult> parseAuthCodesJson(@Nullable final String res) {
        HashMap<String, AuthorizationResult> parsedAuthCodesMap = new HashMap<>();
        try {
            JSONObject resultJSONObject = new JSONObject(res);
            JSONArray authCodes = resultJSONObject.optJSONArray("auth_code");

            // An object without an "auth_code" array and non-JSON input both yield an empty map.
            if (authCodes == null) {
                return parsedAuthCodesMap;
            }
            for (int i = 0; i < authCodes.length(); i++) {
                // Each array element is a base64 auth code string, in the same format as the
                // InitConfig whitelist entries.
                AuthCodeInfo itemInfo = AuthCodeUtils.parseAuthCodeInfo(authCodes.getString(i));
                AuthorizationResult bRet = verifyAuthCode(itemInfo);
                // Same rule as in loadFromInitConfig: a valid result wins over any other for the
                // same add-on.
                if (!parsedAuthCodesMap.containsKey(itemInfo.addOn) || bRet.valid) {
                    parsedAuthCodesMap.put(itemInfo.addOn, bRet);
                }
                if (sDebugEnabled) {
                    Log.d(TAG, "load authorization from network or disk authId = " + itemInfo.addOn + " isOk = " + bRet.valid + " mFailureReason = " + bRet.failureReason);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedAuthCodesMap;
    }

    private void storeAuthCodes(HashMap<String, AuthorizationResult> parsedAuthCodesMap) {
        replaceAuthResults(parsedAuthCodesMap, true);
    }

    /**
     * Clears the table and writes every entry under the static lock, so isAuthorized sees either
     * the old set or the new one. Add-on names that AuthCodeIds does not know are written with id
     * -1.
     */
    private void replaceAuthResults(HashMap<String, AuthorizationResult> parsedAuthCodesMap, boolean shouldLock) {
        synchronized (lock) {
            clear(nativeHandle);
            for (String authCodeID : parsedAuthCodesMap.keySet()) {
                AuthorizationResult result = parsedAuthCodesMap.get(authCodeID);
                put(nativeHandle, AuthCodeIds.getAuthCodeId(authCodeID), result.valid, result.failureReason);
            }
            // true for network and disk results; InitConfig results pass false.
            if (shouldLock) {
                lock(nativeHandle);
            }
        }
    }

    public static boolean isDebugEnabled() {
        return sDebugEnabled;
    }

    public static void dumpResult(long handle) {
        dump(handle);
    }
}
