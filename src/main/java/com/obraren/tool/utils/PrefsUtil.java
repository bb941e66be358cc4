/*
 * Reads and writes strings in the default MMKV instance.
 */
package com.obraren.tool.utils;

import com.tencent.mmkv.MMKV;

public class PrefsUtil {

    public static String getString(String key) {
        // A key never written gives an empty string instead of null.
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String defValue) {
        return MMKV.defaultMMKV().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().edit().putString(key, value).apply();
    }
}
