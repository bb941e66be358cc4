// Stand-in for the scene ad SDK launcher (com.tools.base.sceneadsdk.SceneAdLauncher): shows no ad.
package com.tools.base.sceneadsdk;

import android.content.Context;

public class SceneAdLauncher {
    public static void showAd(Context context, String scene, boolean a, boolean b, String extra, boolean c, boolean d) {
    }

    public static void showBannerAd(Context context, String scene, boolean a, boolean b, String extra, boolean c, boolean d) {
    }
}
