/*
 * Packs three key and value pairs into one JSONObject and sends its string form as the named event
 * through the app's StatisticsHelper instance.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.statistics.StatisticsHelper;

import org.json.JSONObject;

/**
 * Reports an event with three parameters (key, value pairs) through the statistics SDK.
 */
public final class EventReporter {
    public static void report(String eventName, String key1, String value1, String key2, String value2,
                              String key3, String value3) {
        JSONObject params = new JSONObject();
        // A failing put, such as one with a null key, is ignored and the event is still tracked; a
        // repeated key keeps the later value, so key2 equal to key1 drops value1.
        try {
            params.put(key1, value1);
            params.put(key2, value2);
            params.put(key3, value3);
        } catch (Exception ignore) {
        }
        StatisticsHelper.getInstance(Utils.getApp()).trackEvent(eventName, params.toString());
    }
}
