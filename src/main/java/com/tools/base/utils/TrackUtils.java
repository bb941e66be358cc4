package com.tools.base.utils;

import com.obraren.tool.bucket.ToolCore;
import com.xm.ark.statistics.StatisticsHelper;

public class TrackUtils {

    public static void trackEvent(String event, String value) {
        StatisticsHelper.getInstance(ToolCore.getApplication()).trackEvent(event, value);
    }

    public static void trackPageView(String page) {
        // A page view is an event named by the page, with an empty value.
        trackEvent(page, "");
    }
}
