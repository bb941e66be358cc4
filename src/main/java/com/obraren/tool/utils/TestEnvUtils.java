package com.obraren.tool.utils;

import com.obraren.tool.base.BaseBuildConfig;

/**
 * Whether the app is built for the test environment (a debug build).
 */
public class TestEnvUtils {

    public static boolean isTestEnv() {
        // This decides whether NetworkManager.url uses the test host.
        return BaseBuildConfig.isDebug;
    }
}
