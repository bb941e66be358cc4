package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.permission.PermissionHelperActivity;
import com.obraren.tool.utils.PermissionRequestRecorder;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionHelper {

    private static void requestPermissionWithGuide(final com.blankj.utilcode.util.PermissionUtils.SimpleCallback simpleCallback, String permission, String rationaleMessage) {
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            PermissionHelperActivity.startForPermission((FragmentActivity) topActivity, rationaleMessage, new com.obraren.tool.utils.permission.PermissionGuideActivity.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
                    if (simpleCallback != null) {
                        if (allGranted) {
                            simpleCallback.onGranted();
                        } else {
                            simpleCallback.onDenied();
                        }
                    }
                }
            }, permission);
        } else {
            if (com.blankj.utilcode.util.PermissionUtils.isGranted(permission)) {
                simpleCallback.onGranted();
            } else {
                com.blankj.utilcode.util.PermissionUtils.permission(StringDecryptor.decrypt("").equals(permission) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("").equals(permission) ? StringDecryptor.decrypt("") : permission)
                        .callback(simpleCallback)
                        .request();
            }
        }
        PermissionRequestRecorder.setRequested(permission, true);
    }

    public static void requestStorageAndLocation(final com.blankj.utilcode.util.PermissionUtils.SimpleCallback simpleCallback) {
        requestPermissionWithGuide(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                handleResult(true);
            }

            @Override
            public void onDenied() {
                handleResult(false);
            }

            private void handleResult(final boolean granted) {
                requestPermissionWithGuide(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        handleResult(true);
                    }

                    @Override
                    public void onDenied() {
                        handleResult(false);
                    }

                    private void handleResult(boolean locationGranted) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecryptor.decrypt("")).append(granted).append(StringDecryptor.decrypt("")).append(locationGranted).toString();
                        if (simpleCallback != null) {
                            if (granted) {
                                simpleCallback.onGranted();
                            } else {
                                simpleCallback.onDenied();
                            }
                        }
                    }
                }, StringDecryptor.decrypt(""), Utils.getApp().getString(R.string.permission_location_tips));
            }
        }, StringDecryptor.decrypt(""), Utils.getApp().getString(R.string.permission_storage_tips));
    }

    public static void requestStoragePermission(com.blankj.utilcode.util.PermissionUtils.SimpleCallback simpleCallback) {
        requestPermissionWithGuide(simpleCallback, StringDecryptor.decrypt(""), Utils.getApp().getString(R.string.permission_storage_tips));
    }

    public static boolean checkBackgroundPopupPermission(@NonNull Context context) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (!com.blankj.utilcode.util.RomUtils.isXiaomi()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return true;
        }
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecryptor.decrypt(""));
            String packageName = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;
            Class clazz = Class.forName(AppOpsManager.class.getName());
            Method method = clazz.getDeclaredMethod(StringDecryptor.decrypt(""), int.class, int.class, String.class);
            Object result = method.invoke(appOpsManager, 10045, uid, packageName);
            if (result == null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            String opResult = result.toString();
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + opResult;
            // Match the op result against the known values, checking the hash first
            int index = -1;
            int hashCode = opResult.hashCode();
            if (hashCode != 48) {
                if (hashCode != 49) {
                    if (hashCode == 53 && opResult.equals(StringDecryptor.decrypt(""))) {
                        index = 2;
                    }
                } else if (opResult.equals(StringDecryptor.decrypt(""))) {
                    index = 1;
                }
            } else if (opResult.equals(StringDecryptor.decrypt(""))) {
                index = 0;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        return true;
                    }
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    return false;
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                return false;
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return true;
        } catch (Exception e) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return true;
        }
    }
}
