/*
 * Builds a fresh JSONObject holding the app's package name, display name, version name and version
 * code, all read through AppUtils.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONObject;

/**
 * The app part of a statistics event.
 */
public final class AppInfo {
    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        // Any exception from a put is swallowed, so the caller still gets the keys added before
        // it.
        try {
            info.put("package_name", AppUtils.getAppPackageName());
            info.put("app_name", AppUtils.getAppName());
            info.put("app_version", AppUtils.getAppVersionName());
            info.put("app_version_code", AppUtils.getAppVersionCode());
        } catch (Exception ignore) {
        }
        return info;
    }
}
