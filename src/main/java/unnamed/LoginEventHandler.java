package unnamed;

/**
 * The first handler of EventDispatcher; it takes code1 and code2 of an update.
 */
public class LoginEventHandler implements EventHandler {
    private int code1;
    private int code2;

    /**
     * Only stores the codes; none of the handler methods below reads them.
     */
    public void updateCodes(int code1, int code2) {
        this.code1 = code1;
        this.code2 = code2;
    }

    @Override
    public void handleEvent(String type, String action, String categoryId, int result, String errorId) {
    }

    @Override
    public void handleLogin(String t, String k, String i) {
    }

    @Override
    public int tryHandle(String x, String y, String z, boolean a, boolean b) {
        // Zero, so this handler never takes a tryHandle call.
        return 0;
    }
}
