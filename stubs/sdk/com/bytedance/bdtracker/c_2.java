// Stand-in for AppLog's obfuscated legacy config (aid, channels, versions, A/B fields), read through the getters
// ParamsBuilder calls.
package com.bytedance.bdtracker;

public class c_2 {
    public long aid;
    public String tweakedChannel;
    public String channel;
    public String appName;
    public int versionCode;
    public String versionName;
    public int manifestVersionCode;
    public int updateVersionCode;
    public String abVersion;
    public String abClient;
    public String abGroup;
    public String abFeature;
    public long abFlag;

    public long l() { return aid; }
    public String c() { return tweakedChannel; }
    public String j() { return channel; }
    public String d() { return appName; }
    public int e() { return versionCode; }
    public String a() { return versionName; }
    public int h() { return manifestVersionCode; }
    public int i() { return updateVersionCode; }
    public String k() { return abVersion; }
    public String b() { return abClient; }
    public String g() { return abGroup; }
    public String f() { return abFeature; }
    public long m() { return abFlag; }
}
