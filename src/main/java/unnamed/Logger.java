/*
 * Writes a debug-level logcat line of the message followed by the params' JSON text, only while
 * DebugConfig reports debug.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Statistics log, written in debug.
 */
public final class Logger {
    public static void log(String tag, String msg, JSONObject params) {
        if (DebugConfig.isDebug()) {
            Log.d(tag, msg + params);
        }
    }
}
