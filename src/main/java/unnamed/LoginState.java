package unnamed;

/**
 * The signed-in state, and the paid (no-ads) state, which nothing in the app sells: it stays
 * unpaid unless set.
 */
public class LoginState {
    private static volatile boolean loggedIn;
    private static volatile boolean adFree;

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        LoginState.loggedIn = loggedIn;
    }

    public static boolean isAdFree() {
        return adFree;
    }

    public static void setAdFree(boolean adFree) {
        LoginState.adFree = adFree;
    }
}
