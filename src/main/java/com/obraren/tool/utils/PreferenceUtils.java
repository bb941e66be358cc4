/*
 * Reads and writes booleans in the default MMKV instance, which must be initialised before these
 * calls.
 */
package com.obraren.tool.utils;

import com.tencent.mmkv.MMKV;

public class PreferenceUtils {

    public static boolean getBoolean(String key, boolean defValue) {
        return MMKV.defaultMMKV().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().edit().putBoolean(key, value).apply();
    }
}
