/*
 * Stores longs in the default MMKV instance; getLong returns 0 for a key never written.
 */
package com.obraren.tool.utils;

import com.tencent.mmkv.MMKV;

public class PrefsUtils {

    public static long getLong(String key) {
        return MMKV.defaultMMKV().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().edit().putLong(key, value).apply();
    }
}
