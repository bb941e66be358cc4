package com.obraren.tool.network;

/**
 * The user token sent with every request.
 */
public class NetworkConfig {
    /**
     * volatile because requests read it on executor threads while it may be set elsewhere.
     */
    private static volatile String token = "";

    public static void setToken(String token) {
        // null is stored as "", so the header check never sees null.
        NetworkConfig.token = token == null ? "" : token;
    }

    public static String getToken() {
        return token;
    }
}
