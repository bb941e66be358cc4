package unnamed;

public class DebugFlags {
    private static boolean debugMode = false;
    private static boolean testMode = false;

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static boolean getTestMode() {
        return testMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
