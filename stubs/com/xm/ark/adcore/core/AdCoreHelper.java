/*
 * Ad stand-in for the ad SDK's com.xm.ark.adcore.core.AdCoreHelper: no ad SDK is started here, so
 * it is not initialized and not in debug mode; it keeps the user token it is given.
 */
package com.xm.ark.adcore.core;

public class AdCoreHelper {
    private static String userToken = "";

    public static boolean isDebug() {
        return false;
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void setUserToken(String token) {
        userToken = token;
    }
}
