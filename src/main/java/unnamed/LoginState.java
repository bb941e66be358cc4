package unnamed;

/**
 * The signed-in state, and the paid (no-ads) state, which nothing in the app sells: it answers
 * unpaid.
 */
public class LoginState {
    /**
     * volatile so a change made on one thread is seen by readers on others.
     */
    private static volatile boolean loggedIn;

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        LoginState.loggedIn = loggedIn;
    }

    public static boolean isAdFree() {
        return false;
    }
}
