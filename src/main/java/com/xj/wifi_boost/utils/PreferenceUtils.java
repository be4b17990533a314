/*
 * Reads one string from the app's default shared preferences, returning defValue when the key is
 * absent.
 */
package com.xj.wifi_boost.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
