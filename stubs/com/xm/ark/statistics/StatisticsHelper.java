// Stand-in for the ad SDK's statistics helper: a tracked event is written to the log (tag
// "StatisticsHelper") instead of going to the SDK's server.
package com.xm.ark.statistics;

import android.content.Context;
import android.util.Log;

public class StatisticsHelper {
    private static final StatisticsHelper instance = new StatisticsHelper();

    public static StatisticsHelper getInstance(Context context) {
        return instance;
    }

    public void trackEvent(String eventName, String value) {
        Log.i("StatisticsHelper", eventName + " " + value);
    }
}
