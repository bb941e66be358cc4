package com.rn.io.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * When a permission was last asked for (0 when never).
 */
public class PermissionRecord {

    private static final String SP_NAME = "permission_record";

    public static long getRequestTime(String permission) {
        return prefs().getLong(permission, 0L);
    }

    public static void markRequested(String permission) {
        // Keyed by the permission string itself; the value is wall-clock time, so a changed device
        // clock shifts it.
        prefs().edit().putLong(permission, System.currentTimeMillis()).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
