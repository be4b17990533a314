/*
 * Keeps the running Application in a static field set in onCreate, where the Utils library is
 * initialised with it; getAppContext returns null before that.
 */
package com.xj.wifi_boost.global;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public static Context getAppContext() {
        return instance;
    }
}
