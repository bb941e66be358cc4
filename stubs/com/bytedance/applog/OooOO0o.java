// Replacement for the AppLog SDK's (obfuscated) device-id accessor, which can't be had here:
// a device id generated once per process, as the SDK would get one from its server.
package com.bytedance.applog;

import java.util.UUID;

public class OooOO0o {
    private static final String deviceId = UUID.randomUUID().toString();

    public static String oOooo0o() {
        return deviceId;
    }
}
