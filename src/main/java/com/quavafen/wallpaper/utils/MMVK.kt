package com.quavafen.wallpaper.utils

import com.tencent.mmkv.MMKV

object MMVK {

    fun putString(key: String, value: String?) {
        MMKV.defaultMMKV().edit().putString(key, value).apply()
    }

    /**
     * An absent key reads as the empty string, never null.
     */
    fun getString(key: String): String {
        return MMKV.defaultMMKV().getString(key, "") ?: ""
    }

    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return MMKV.defaultMMKV().getBoolean(key, defValue)
    }
}
