package com.quavafen.wallpaper.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import java.lang.reflect.Method;

/**
 * Does what ARouter's Gradle plugin "arouter-register" injects into
 * LogisticsCenter.loadRouterMap(): register("...ARouter$$Root$$<module>") etc.
 * Needed where ARouter cannot scan dex files (plain JVM / Robolectric); harmless on a device.
 * Call before ARouter.init().
 */
final class RouterBootstrap {
  private static final String PKG = "com.alibaba.android.arouter.routes.ARouter$$";

  static void registerGenerated(String... modules) {
    try {
      // register is private in LogisticsCenter, so it is reached through reflection.
      Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
      register.setAccessible(true);
      for (String m : modules) {
        // For example, module "app" and kind "Root$$" give
        // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
        for (String kind : new String[] {"Root$$", "Providers$$", "Interceptors$$"}) {
          String cls = PKG + kind + m;
          try {
            // A module without providers or interceptors has no such class, and that kind is
            // skipped.
            Class.forName(cls);
          } catch (ClassNotFoundException e) {
            continue;
          }
          // register is static, hence the null receiver.
          register.invoke(null, cls);
        }
      }
    } catch (ReflectiveOperationException e) {
      // A missing or failing register method stops app start with an unchecked exception.
      throw new IllegalStateException(e);
    }
  }

  private RouterBootstrap() {}
}
