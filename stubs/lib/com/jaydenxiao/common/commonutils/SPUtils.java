/*
 * Stand-in for SPUtils of the com.jaydenxiao.common library, which no registry serves: one
 * preferences file for the whole app. A null context reuses the context given last.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String FILE = "config";
    private static Context last;

    private static SharedPreferences prefs(Context context) {
        if (context != null) {
            last = context.getApplicationContext();
        }
        return last.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
