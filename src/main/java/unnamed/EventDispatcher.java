/*
 * Fans each incoming call out to a fixed list of two handlers built in the constructor: a login
 * handler, then a report handler, visited in that order. A lazily created shared instance is
 * reached through getInstance, using double-checked locking on the class. The constructor is
 * public, so separate instances can also be made. Each method times itself with the wall clock and
 * prints the elapsed milliseconds, plus a decrypted suffix, only when the elapsed time passes a
 * fixed threshold. tryHandle stops at the first handler that returns a positive value.
 * dispatchUpdate sends different codes to each handler according to its type.
 */
package unnamed;

import com.quavafen.template.StringDecryptor;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile EventDispatcher instance;
    /**
     * Insertion order is the order in which every dispatch method visits the handlers.
     */
    private ArrayList<EventHandler> handlers = new ArrayList<>();

    public EventDispatcher() {
        // 注册处理器
        handlers.add(new LoginEventHandler());
        // Registered second, so in tryHandle it is asked only when the login handler returns zero
        // or less.
        handlers.add(new ReportEventHandler());
    }

    public static EventDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both saw null from each constructing one.
            if (instance == null) {
                synchronized (EventDispatcher.class) {
                    if (instance == null) {
                        instance = new EventDispatcher();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1693384078561L) {
                System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
            }
        }
    }

    public void dispatchEvent(String type, String action, String categoryId, int result, String errorId) {
        long startTime = System.currentTimeMillis();
        for (EventHandler handler : handlers) {
            // Every handler gets the same arguments; an exception from one handler stops the loop,
            // so later handlers are not called.
            handler.handleEvent(type, action, categoryId, result, errorId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1693384078561L) {
            System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
        }
    }

    public void dispatchLogin(String t, String k, String i) {
        long startTime = System.currentTimeMillis();
        for (EventHandler handler : handlers) {
            handler.handleLogin(t, k, i);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1693384078561L) {
            System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
        }
    }

    /**
     * Returns the first positive result in registration order. For example, if the login handler
     * returns 0 and the report handler returns 3, the result is 3. If no handler returns a
     * positive value, including when all return negatives, the result is 0.
     */
    public int tryHandle(String x, String y, String z, boolean a, boolean b) {
        long startTime = System.currentTimeMillis();
        for (EventHandler handler : handlers) {
            int result = handler.tryHandle(x, y, z, a, b);
            if (result > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1693384078561L) {
                    System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1693384078561L) {
            System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return 0;
    }

    public void dispatchUpdate(int code1, int code2, int code3, List<String> items) {
        long startTime = System.currentTimeMillis();
        for (EventHandler handler : handlers) {
            // code1 and code2 go to the login handler, and code3 and items go to the report
            // handler; a handler of any other type is skipped.
            if (handler instanceof LoginEventHandler) {
                ((LoginEventHandler) handler).updateCodes(code1, code2);
            } else if (handler instanceof ReportEventHandler) {
                ((ReportEventHandler) handler).updateItems(code3, items);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1693384078561L) {
            System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
        }
    }

    public void logMessage(String level, String msg) {
        long startTime = System.currentTimeMillis();
        String message = StringDecryptor.decrypt("QYid3Igf3VaLgnrMRXqQ7U3sFNpU3H56qzdcxISEUt4=") + level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1693384078561L) {
            System.out.println(elapsed + StringDecryptor.decrypt("cK2Gy51AQruoJod6v6R9Mg=="));
        }
    }
}
