// Stand-in for the ad SDK's module service locator: the scene-ad service answers with the
// running Application.
package com.xm.ark.base.services;

import android.app.Application;

public class ModuleService {
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == IModuleSceneAdService.class) {
            return (T) (IModuleSceneAdService) ModuleService::currentApplication;
        }
        return null;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
