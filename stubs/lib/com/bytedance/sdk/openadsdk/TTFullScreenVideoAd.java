/*
 * Stand-in for the com.bytedance.sdk.openadsdk ad SDK (an ad service, not rebuilt here; no
 * network): a loaded full-screen video ad; it plays once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    private final AdSlot adSlot;
    private boolean shown;

    TTFullScreenVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        if (shown) {
            Log.i(TTAdSdk.TAG, "full-screen video " + adSlot.getCodeId() + " already shown");
            return;
        }
        shown = true;
        AdScreen.play(activity, "full-screen video " + adSlot.getCodeId() + " scene " + ritScenes + " " + scenes,
                () -> { }, () -> { });
    }
}
