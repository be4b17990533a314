package com.xj.wifi_boost.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MyUtils {
    /** The app's version name, "" when it cannot be read. */
    public static String getPackageCodeName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
