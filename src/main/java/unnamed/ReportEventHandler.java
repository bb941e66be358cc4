package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The second handler of EventDispatcher; it takes code3 and the items of an update.
 */
public class ReportEventHandler implements EventHandler {
    private int code;
    private List<String> items = new ArrayList<>();

    public void updateItems(int code, List<String> items) {
        this.code = code;
        // Keeps the caller's list itself, so later changes to it show here; null replaces the
        // empty default.
        this.items = items;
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
