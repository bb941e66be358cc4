package com.tools.base.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * Reports the wallpaper records a list shows.
 */
public final class StatUtils {
    private StatUtils() {
    }

    public static void reportRecord(String event, String sourceId, int id) {
        JSONObject params = new JSONObject();
        params.put("source_id", sourceId);
        params.put("id", id);
        // The event value is JSON text holding both fields, source_id as a string and id as a
        // number.
        EventTracker.track(event, params.toJSONString());
    }
}
