package com.fenvevia.tzz.base;

import android.app.Application;
import android.content.Context;

import com.fenvevia.tzz.BuildConfig;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

/**
 * The application: static access to itself and its context, and the app version sent with every
 * request.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    //请求参数appVersion
    public static String appVersion = BuildConfig.VERSION_NAME;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: SharedPreferencesUtil reads it in its static initialiser.
        instance = this;
        // The first launch initialises the SDKs only once the agreement is accepted (SplashActivity).
        if ((Boolean) SharedPreferencesUtil.getParam("is_agree", false)) {
            InitSdk.init(this);
        }
    }
}
