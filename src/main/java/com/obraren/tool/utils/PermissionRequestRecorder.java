package com.obraren.tool.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Remembers which permissions the app has asked for.
 */
public class PermissionRequestRecorder {

    private static final String SP_NAME = "permission_requested";

    public static void setRequested(String permission, boolean requested) {
        SPUtils.getInstance(SP_NAME).put(permission, requested);
    }
}
