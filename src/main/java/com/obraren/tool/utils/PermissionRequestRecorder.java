/*
 * Stores one boolean per permission name in the SharedPreferences file permission_requested,
 * opened through the app context from Utils.getApp().
 */
package com.obraren.tool.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Remembers which permissions the app has asked for.
 */
public class PermissionRequestRecorder {

    private static final String SP_NAME = "permission_requested";

    public static void setRequested(String permission, boolean requested) {
        // apply writes to disk in the background; a later call for the same permission overwrites
        // the earlier value.
        Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(permission, requested).apply();
    }
}
