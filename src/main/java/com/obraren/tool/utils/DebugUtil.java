/*
 * Holds a process-wide debug flag, false until setDebug is called.
 */
package com.obraren.tool.utils;

public class DebugUtil {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        DebugUtil.debug = debug;
    }
}
