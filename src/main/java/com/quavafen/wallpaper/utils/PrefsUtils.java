package com.quavafen.wallpaper.utils;

/**
 * Remembers the wallpaper state chosen last.
 */
public class PrefsUtils {

    private static final String KEY_STATE = "wallpaper_state";

    public static void saveState(int state) {
        // Stored as text, so a reader has to parse it back to an int.
        MMVK.INSTANCE.putString(KEY_STATE, String.valueOf(state));
    }
}
