package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom parameters added to every ad event.
 */
public final class ExtraParams {
    /**
     * One shared mutable map; callers change it in place through getParams.
     */
    private static final Map<String, Object> params = new HashMap<>();

    public static Map<String, Object> getParams() {
        return params;
    }
}
