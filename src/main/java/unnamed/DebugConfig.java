package unnamed;

import com.obraren.tool.utils.DebugUtil;

/**
 * Debug state of the statistics events (set with the config's crashReport).
 */
public final class DebugConfig {
    /**
     * Asks DebugUtil on each call; nothing is cached here.
     */
    public static boolean isDebug() {
        return DebugUtil.isDebug();
    }
}
