/*
 * Stand-in for the com.bytedance.sdk.openadsdk ad SDK (an ad service, not rebuilt here; no
 * network): creates the ad loader.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
