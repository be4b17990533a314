/*
 * Stand-in for WifiStateListener of the com.thanosfisherman.wifiutils library, which no registry
 * here serves: told whether Wi-Fi is on after a request to enable it.
 */
package com.thanosfisherman.wifiutils.wifiState;

public interface WifiStateListener {
    void isSuccess(boolean isSuccess);
}
