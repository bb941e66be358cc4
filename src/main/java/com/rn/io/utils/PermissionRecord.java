package com.rn.io.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * When a permission was last asked for (0 when never).
 */
public class PermissionRecord {

    private static final String SP_NAME = "permission_record";

    public static long getRequestTime(String permission) {
        return SPUtils.getInstance(SP_NAME).getLong(permission, 0L);
    }

    public static void markRequested(String permission) {
        SPUtils.getInstance(SP_NAME).put(permission, System.currentTimeMillis());
    }
}
