/*
 * Keeps the Application from init and passes it to each registered initializer; before init they
 * receive null.
 */
package unnamed;

import android.app.Application;

public class ComponentManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void register(ComponentInitializer initializer) {
        initializer.init(application);
    }
}
