package com.obraren.tool.statistics;

import android.app.Application;

import com.xm.ark.statistics.support.StatInterceptor;

import unnamed.StatFlushManager;

/**
 * Starts the statistics: records go through StatFlushManager, flushed when the app's last
 * activity stops.
 */
public class StatisticsManager {
    public static void init(Application application) {
        StatFlushManager.getInstance(application).attachLifecycle(new StatInterceptor());
    }
}
