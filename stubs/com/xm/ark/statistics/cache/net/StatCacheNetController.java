// Stand-in for the ad SDK's statistics cache/uploader: keeps records until flushed, then hands
// them to the log (tag "StatCacheNetController") instead of the SDK's server.
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatRecorder;

public class StatCacheNetController implements StatRecorder {
    private final List<JSONObject> records = new ArrayList<>();

    public StatCacheNetController(Context context) {
    }

    @Override
    public synchronized void record(String key, JSONObject payload) {
        records.add(payload);
    }

    @Override
    public synchronized void flush() {
        for (JSONObject record : records) {
            Log.i("StatCacheNetController", String.valueOf(record));
        }
        records.clear();
    }
}
