package com.quavafen.wallpaper.app;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolCore;

public class WallpaperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex's own provider starts Utils on a device; Db and others read Utils.getApp()
        Utils.init(this);
        // arouter-api's own routes (its interceptor service) and this app's routes
        RouterBootstrap.registerGenerated("arouterapi", "app");
        ToolConfig.Builder builder = ToolConfig.Builder.newBuilder();
        // A non-empty system property overrides the API host; otherwise the builder's host stays.
        String apiHost = System.getProperty("wallpaper.api.host");
        if (!TextUtils.isEmpty(apiHost)) {
            builder.setApiHost(apiHost);
        }
        // Runs after Utils.init and route registration, which earlier steps need.
        ToolCore.init(this, builder.build());
    }
}
