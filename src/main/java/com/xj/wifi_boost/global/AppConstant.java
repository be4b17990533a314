package com.xj.wifi_boost.global;

/**
 * App-wide constants and the little state that the screens share while the process lives.
 */
public class AppConstant {
    /** This app's code at the backend. */
    public static final String APP_CODE = "wifi_boost";
    /** The backend's address: the backend stand-in on this machine. */
    public static final String BASE_URL = "http://127.0.0.1:18080/";
    /** The speed-test page that SpeedTestWebViewActivity loads. */
    public static final String SPEED_TEST_URL = "http://127.0.0.1:18080/speedtest";
    /** Percentage points added to the signal strength after a boost. */
    public static int boostNumber = 0;
    /** The SSID that was boosted last. */
    public static String currectBoostSsid = "";
}
