package com.tools.base.utils;

import com.blankj.utilcode.util.RomUtils;

/**
 * Devices and ROMs whose permission settings page differs from the usual one.
 */
public class PermissionChecker {

    /**
     * Vivo and Oppo here, Xiaomi and Huawei in isSpecialRom; a device may match neither.
     */
    public static boolean isSpecialDevice() {
        return RomUtils.isVivo() || RomUtils.isOppo();
    }

    public static boolean isSpecialRom() {
        return RomUtils.isXiaomi() || RomUtils.isHuawei();
    }
}
