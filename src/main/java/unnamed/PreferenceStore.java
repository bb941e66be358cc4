package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavafen.template.StringDecryptor;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.utils.PreferenceUtils;

public class PreferenceStore {
    public static final String storeName = StringDecryptor.decrypt("");
    public static final String lastIdKey = StringDecryptor.decrypt("");
    public static final String adSwitchKey = StringDecryptor.decrypt("");
    public static final String firstRunKey = StringDecryptor.decrypt("");
    public static final String intervalKey = StringDecryptor.decrypt("");
    public static final String countKey = StringDecryptor.decrypt("");
    public static final String timeKey = StringDecryptor.decrypt("");
    public static final String lastSourceKey = StringDecryptor.decrypt("");
    public static final String debugKey = StringDecryptor.decrypt("");
    public static final String timestampKey = StringDecryptor.decrypt("");
    public static final String enabledKey = StringDecryptor.decrypt("");
    public static final String userKey = StringDecryptor.decrypt("");
    public static final String optionKey = StringDecryptor.decrypt("");
    public static final String switchKey = StringDecryptor.decrypt("");
    public static final String reportTimeKey = StringDecryptor.decrypt("");
    public static final String bannerKey = StringDecryptor.decrypt("");
    public static final String videoKey = StringDecryptor.decrypt("");
    public static final String splashKey = StringDecryptor.decrypt("");
    public static void setAdSwitch(boolean value, Context context) {
        putBoolean(adSwitchKey, value, context);
    }

    public static void setBanner(boolean value, Context context) {
        putBoolean(bannerKey, value, context);
    }

    public static void setCount(int value, Context context) {
        putInt(countKey, value, context);
    }

    public static void setDebugFlag(boolean value, Context context) {
        putBoolean(debugKey, value, context);
    }

    public static void setEnabled(boolean value, Context context) {
        putBoolean(enabledKey, value, context);
    }

    public static void setFirstRun(boolean value, Context context) {
        putBoolean(firstRunKey, value, context);
    }

    public static void setInterval(long value, Context context) {
        setLongRaw(intervalKey, value, context);
    }

    public static void setLastSource(String value, Context context) {
        if (!TextUtils.equals(value, getLastSource(context))) {
            setString(lastSourceKey, value, context);
            setTimestamp(System.currentTimeMillis(), context);
        }
    }

    public static void setOption(boolean value, Context context) {
        putBoolean(optionKey, value, context);
    }

    public static void setReportTime(long value, Context context) {
        setLongRaw(reportTimeKey, value, context);
    }

    public static void setSplash(boolean value, Context context) {
        putBoolean(splashKey, value, context);
    }

    public static void setSwitch(boolean value, Context context) {
        putBoolean(switchKey, value, context);
    }

    public static void setTime(long value, Context context) {
        setLongRaw(timeKey, value, context);
    }

    public static void setTimestamp(long value, Context context) {
        setLongRaw(timestampKey, value, context);
    }

    public static void setLastId(String value, Context context) {
        if (!TextUtils.equals(value, getLastId(context))) {
            setString(lastIdKey, value, context);
            setTime(System.currentTimeMillis(), context);
        }
    }

    public static void setUserKey(String value, Context context) {
        if (!TextUtils.equals(value, getUserKey(context))) {
            setString(userKey, value, context);
            setReportTime(System.currentTimeMillis(), context);
        }
    }

    public static void setVideo(boolean value, Context context) {
        putBoolean(videoKey, value, context);
    }

    public static void clearAll(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    public static boolean getAdSwitch(Context context) {
        return getBooleanWithDefault(adSwitchKey, true, context);
    }

    public static boolean getBanner(Context context) {
        return getBooleanWithDefault(bannerKey, true, context);
    }

    public static boolean getBoolean(String key, Context context) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue, Context context) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static int getCount(Context context) {
        return getInt(countKey, context);
    }

    public static boolean getDebugFlag(Context context) {
        return getBooleanWithDefault(debugKey, true, context);
    }

    public static boolean getEnabled(Context context) {
        return getBooleanWithDefault(enabledKey, true, context);
    }

    public static boolean getFirstRun(Context context) {
        return getBooleanWithDefault(firstRunKey, false, context);
    }

    public static int getInt(String key, Context context) {
        return getPrefs(context).getInt(key, 0);
    }

    public static int getIntWithDefault(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static long getInterval(Context context) {
        return getLongWithDefault(intervalKey, 3600000L, context);
    }

    public static String getLastId(Context context) {
        return getString(lastIdKey, context);
    }

    public static String getLastSource(Context context) {
        return getString(lastSourceKey, context);
    }

    public static long getLong(String key, Context context) {
        return getPrefs(context).getLong(key, 0L);
    }

    public static long getLongWithDefault(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static boolean getOption(Context context) {
        return getBoolean(optionKey, context);
    }

    private static SharedPreferences getPrefs(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(storeName, 2);
        // while the flag is set, moves the old SharedPreferences data into MMKV once
        if (PreferenceUtils.getBoolean(StringDecryptor.decrypt(""), true)) {
            SharedPreferences legacyPrefs = context.getSharedPreferences(storeName, Context.MODE_MULTI_PROCESS);
            mmkv.importFromSharedPreferences(legacyPrefs);
            legacyPrefs.edit().clear().commit();
            PreferenceUtils.putBoolean(StringDecryptor.decrypt(""), false);
        }

        return mmkv;
    }

    public static long getReportTime(Context context) {
        return getLong(reportTimeKey, context);
    }

    public static boolean getSplash(Context context) {
        return getBooleanWithDefault(splashKey, true, context);
    }

    public static boolean getSwitch(Context context) {
        return getPrefs(context).getBoolean(switchKey, true);
    }

    public static long getTime(Context context) {
        return getLong(timeKey, context);
    }

    public static long getTimestamp(Context context) {
        return getLong(timestampKey, context);
    }

    public static String getUserKey(Context context) {
        return getString(userKey, context);
    }

    public static boolean getVideo(Context context) {
        return getBooleanWithDefault(videoKey, true, context);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void remove(String key, Context context) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void setLongRaw(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void setString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context) {
        return getPrefs(context).getString(key, "");
    }
}
