/*
 * Posts runnables to the main thread after a delay through one shared Handler on the main looper;
 * the two methods behave the same.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The int delay is widened to long milliseconds.
     */
    public static void runDelayed(Runnable runnable, int delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
