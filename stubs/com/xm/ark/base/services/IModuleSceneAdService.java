// Stand-in for the ad SDK's scene-ad module service (only getApplication).
package com.xm.ark.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    Application getApplication();
}
