package com.quavafen.wallpaper.permission;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.utils.permission.PermissionGuideActivity;

/**
 * The app's permission page: opened over the current page to ask for permissions with a tip.
 */
public class PermissionHelperActivity extends PermissionGuideActivity {

    public static void startForPermission(FragmentActivity activity, String tips, PermissionCallback callback, String... permissions) {
        // The callback is kept in a static field. A second call before the page reports replaces
        // the first caller's callback.
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionHelperActivity.class);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
    }
}
