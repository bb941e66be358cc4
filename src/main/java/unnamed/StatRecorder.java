package unnamed;

import org.json.JSONObject;

/**
 * Takes statistics records and sends what it holds on flush.
 */
public interface StatRecorder {
    /**
     * key names the record; payload is its JSON body.
     */
    void record(String key, JSONObject payload);

    void flush();
}
