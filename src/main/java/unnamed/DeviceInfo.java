package unnamed;

import android.os.Build;

/**
 * The device's build fingerprint, read by the statistics debug info and the crash report.
 */
public final class DeviceInfo {
    /**
     * Build.FINGERPRINT is a constant, so reading it once equals reading it each time.
     */
    public static final String info = Build.FINGERPRINT;

    public static String getInfo() {
        return info;
    }
}
