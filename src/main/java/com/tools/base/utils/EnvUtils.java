package com.tools.base.utils;

import com.quavafen.wallpaper.utils.MMVK;

/**
 * The app's run mode as stored in MMVK under {@link #KEY_MODE}: primary, secondary or neither.
 */
public class EnvUtils {

    private static final String KEY_MODE = "env_mode";
    private static final String MODE_PRIMARY = "primary";
    private static final String MODE_SECONDARY = "secondary";

    /**
     * Exact, case-sensitive match; an unset key reads as the empty string, so both checks are then
     * false.
     */
    public static boolean isPrimaryMode() {
        return MODE_PRIMARY.equals(MMVK.INSTANCE.getString(KEY_MODE));
    }

    public static boolean isSecondaryMode() {
        return MODE_SECONDARY.equals(MMVK.INSTANCE.getString(KEY_MODE));
    }
}
