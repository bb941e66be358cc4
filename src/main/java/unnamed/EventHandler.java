package unnamed;

/**
 * A handler that EventDispatcher calls in registration order.
 */
public interface EventHandler {
    /**
     * Returns nothing, so unlike tryHandle a handler cannot signal here that it took the call.
     */
    void handleEvent(String type, String action, String categoryId, int result, String errorId);

    void handleLogin(String t, String k, String i);

    /**
     * @return a positive value when this handler took the call
     */
    int tryHandle(String x, String y, String z, boolean a, boolean b);
}
