package com.xj.wifi_boost.utils;

/**
 * Hashing for request tokens.
 */
public class EncryptUtils {
    /** MD5 of the text's UTF-8 bytes as upper-case hex; "" for an empty text. */
    public static String encryptMD5ToString(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
