/*
 * Stand-in for the com.bytedance.sdk.openadsdk ad SDK (an ad service, not rebuilt here; no
 * network): plays an ad as a plain black full-screen dialog with the word "广告" for about a second.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

class AdScreen {
    static final long PLAY_MILLIS = 1000;

    /**
     * Shows the ad screen, runs onShown at once and, after PLAY_MILLIS, closes the screen and
     * runs onFinished.
     */
    static void play(Activity activity, String what, Runnable onShown, Runnable onFinished) {
        Log.i(TTAdSdk.TAG, "show " + what);
        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(Color.BLACK);
        word.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(word);
        dialog.setCancelable(false);
        dialog.show();
        onShown.run();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            onFinished.run();
        }, PLAY_MILLIS);
    }
}
