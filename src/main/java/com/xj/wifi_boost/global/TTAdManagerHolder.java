package com.xj.wifi_boost.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK once for the app and hands out its ad manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * Works with or without an init before it.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Only the first call initialises the SDK; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig());
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .appName("WiFi加速")
                .build();
    }
}
