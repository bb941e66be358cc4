/*
 * Holds a static debug flag set through setDebug.
 */
package com.obraren.tool.utils;

public class StatisticsUtil {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        StatisticsUtil.debug = debug;
    }
}
