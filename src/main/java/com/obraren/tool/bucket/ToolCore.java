/*
 * Stores the application and a built ToolConfig in static fields, then starts libraries in a fixed
 * order. The order is MMKV, ARouter, the component and network managers, and finally deferred
 * router-service and statistics setup. getApplication and getConfig return null until init has
 * run.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.statistics.StatisticsManager;
import com.obraren.tool.utils.DebugUtil;
import com.obraren.tool.utils.ThreadUtil;

import unnamed.ComponentInitializer;
import unnamed.ComponentManager;

public class ToolCore {
    private static Application application;
    private static ToolConfig config;

    public static Application getApplication() {
        return application;
    }

    /**
     * Assigns both static fields first, so code run during init or in the deferred tasks can reach
     * them; a second call replaces both.
     */
    public static void init(final Application context, ToolConfig config) {
        ToolCore.config = config;
        application = context;

        MMKV.initialize(context); //初始化mmkv


        // ARouter's openLog and openDebug must be called before ARouter.init to take effect, which
        // is why this block comes first.
        if (DebugUtil.isDebug() == true) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
            ARouter.printStackTrace(); //开启打印栈
        }
        ARouter.init(context);

        ThreadUtil.runDelayed(() -> RouterServiceManager.getInstance()
            .getJnService().init(context), 2000);

        ComponentManager.init(context);
        NetworkManager.init(context);

        // Statistics start only in debug, and deferred like the router service.
        if (DebugUtil.isDebug() == true) {
            ThreadUtil.runDelayed(new Runnable() {
                @Override
                public void run() {
                    StatisticsManager.init(context);
                }
            }, 1000);
        }

        ComponentManager.register(new ComponentInitializer());

    }

    public static ToolConfig getConfig() {
        return config;
    }
    
    public static String getSdkVersion() {
        return BucketBuildConfig.versionName;
    }
    
    public static int getSdkVersionCode() {
        return BucketBuildConfig.versionCode;
    }
}
