/*
 * Stand-in for DialogSettings of the com.kongzue.dialog library, which no registry here serves:
 * process-wide settings read by MessageDialog (cancelable, backgroundColor) and TipDialog
 * (cancelableTipDialog, backgroundColor). Blur is not available here.
 */
package com.kongzue.dialog.util;

import android.content.Context;

public class DialogSettings {
    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    public static boolean isUseBlur = false;
    public static boolean modalDialog = false;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    /**
     * Colour resource id of the dialog background; 0 keeps the default background.
     */
    public static int backgroundColor = 0;
    /**
     * Whether a message dialog closes on a tap outside it or on Back.
     */
    public static boolean cancelable = true;
    /**
     * Whether a tip dialog closes on a tap outside it or on Back.
     */
    public static boolean cancelableTipDialog = false;
    public static boolean DEBUGMODE = false;
    public static int blurAlpha = 200;
    public static boolean autoShowInputKeyboard = false;

    /**
     * There is no RenderScript blur in this stand-in.
     */
    public static boolean checkRenderscriptSupport(Context context) {
        return false;
    }

    /**
     * Settings are read each time a dialog is shown, so there is nothing to prepare.
     */
    public static void init() {
    }
}
