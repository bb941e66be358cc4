package com.tools.base.utils;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.statistics.StatisticsHelper;

public class TrackUtils {

    public static void trackEvent(String event, String value) {
        StatisticsHelper.getInstance(Utils.getApp()).trackEvent(event, value);
    }

    public static void trackPageView(String page) {
        trackEvent(page, "");
    }
}
