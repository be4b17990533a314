/*
 * Stand-in for the com.bytedance.sdk.openadsdk ad SDK (an ad service, not rebuilt here; no
 * network): constants for ad slots and show scenes.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS, CUSTOMIZE_SCENES
    }
}
