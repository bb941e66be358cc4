// Stand-in for the ad SDK's statistics interceptor: takes no event, so every record is passed on.
package com.xm.ark.statistics.support;

import org.json.JSONObject;

public class StatInterceptor {
    public boolean intercept(String key, JSONObject payload) {
        return false;
    }
}
