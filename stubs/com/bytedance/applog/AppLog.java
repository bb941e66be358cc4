// Replacement for the AppLog SDK's device-id accessor (the SDK is not served here):
// a device id generated once per process, as the SDK would get one from its server.
package com.bytedance.applog;

import java.util.UUID;

public class AppLog {
    private static final String deviceId = UUID.randomUUID().toString();

    public static String getDid() {
        return deviceId;
    }
}
