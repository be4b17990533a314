package com.xj.wifi_boost.utils;

public class VersionUtils {
    /**
     * Compares dotted version names part by part as numbers (1.10 is newer than 1.9; a missing
     * part counts as 0): 1 when a is newer, -1 when older, 0 when equal.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}
