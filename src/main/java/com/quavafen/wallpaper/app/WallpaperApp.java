package com.quavafen.wallpaper.app;

import android.app.Application;
import android.text.TextUtils;

import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolCore;

public class WallpaperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // arouter-api's own routes (its interceptor service) and this app's routes
        RouterBootstrap.registerGenerated("arouterapi", "app");
        ToolConfig.Builder builder = ToolConfig.Builder.newBuilder();
        String apiHost = System.getProperty("wallpaper.api.host");
        if (!TextUtils.isEmpty(apiHost)) {
            builder.setApiHost(apiHost);
        }
        ToolCore.init(this, builder.build());
    }
}
