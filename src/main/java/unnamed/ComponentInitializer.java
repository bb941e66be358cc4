package unnamed;

import android.app.Application;

import com.obraren.tool.web.LaunchHandlerManager;

/**
 * Starts the SDK's components: loads the launch handlers the modules register.
 */
public class ComponentInitializer {

    /**
     * Called through ComponentManager.register with the application given to its init.
     */
    public void init(Application application) {
        LaunchHandlerManager.loadHandlers(application);
    }
}
