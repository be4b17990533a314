/*
 * Stand-in for the com.thanosfisherman.wifiutils library, which no registry here serves:
 * switches Wi-Fi on through WifiManager and answers on the main looper whether it is on.
 */
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.thanosfisherman.wifiutils.wifiState.WifiStateListener;

public class WifiUtils {
    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public void enableWifi(WifiStateListener listener) {
        wifiManager.setWifiEnabled(true);
        new Handler(Looper.getMainLooper()).post(() -> listener.isSuccess(wifiManager.isWifiEnabled()));
    }
}
