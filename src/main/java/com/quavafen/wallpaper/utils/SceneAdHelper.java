package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.content.Context;

import com.quavafen.template.StringDecryptor;
import com.tools.base.sceneadsdk.SceneAdLauncher;
import com.tools.base.utils.EnvUtils;
import com.obraren.tool.utils.TestEnvUtils;

public class SceneAdHelper {
    
    public static void showHomeAd(Context context) {
        String scene = StringDecryptor.decrypt("");
        if (TestEnvUtils.isTestEnv()) {
            scene = StringDecryptor.decrypt("");
        }
        if (!EnvUtils.isPrimaryMode() && !EnvUtils.isSecondaryMode()) {
            scene += StringDecryptor.decrypt("");
        }
        SceneAdLauncher.showAd(context, scene, true, false, "", true, false);
    }
    
    public static void showAdForPage(Activity activity, String scene) {
        showAdBannerAtPosition(activity, scene, false);
    }
    
    public static void showAdAtPosition(Context context, String scene, boolean ignored) {
        SceneAdLauncher.showAd(context, scene, true, false, "", true, false);
    }
    
    public static void showAdBannerAtPosition(Context context, String scene, boolean ignored) {
        SceneAdLauncher.showBannerAd(context, scene, true, false, "", true, false);
    }
    
    public static void showSplashAd(Context context) {
        String scene = StringDecryptor.decrypt("");
        if (TestEnvUtils.isTestEnv()) {
            scene = StringDecryptor.decrypt("");
        }
        SceneAdLauncher.showAd(context, scene, true, false, "", true, false);
    }
}
