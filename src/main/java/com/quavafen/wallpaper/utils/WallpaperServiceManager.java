package com.quavafen.wallpaper.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.quavafen.template.StringDecryptor;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

public class WallpaperServiceManager {

    private static WallpaperServiceManager instance;

    public static WallpaperServiceManager getInstance() {
        if (instance == null) {
            synchronized (WallpaperServiceManager.class) {
                if (instance == null) {
                    instance = new WallpaperServiceManager();
                }
            }
        }
        return instance;
    }

    public void enableAutoStart() {
        MMVK.INSTANCE.putBoolean(StringDecryptor.decrypt(""), true);
    }

    public void ensureServiceRunning(Context context) {
        if (!isServiceRunning(context) && isAutoStartEnabled()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            disableAutoStart();
        }
    }

    public boolean isAutoStartEnabled() {
        return MMVK.INSTANCE.getBoolean(StringDecryptor.decrypt(""), false);
    }

    public boolean isServiceRunning(Context context) {
        String serviceName = VideoWallpaperService.class.getCanonicalName();
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(1000)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void disableAutoStart() {
        MMVK.INSTANCE.putBoolean(StringDecryptor.decrypt(""), false);
    }
}
