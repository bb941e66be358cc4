/*
 * The caller sets pendingCallback, then starts this activity with the permission names in
 * EXTRA_PERMISSIONS and the explanation in EXTRA_TIPS. onCreate shows the tips, checks each
 * permission, and either asks the system for the whole list or, when every one is already held,
 * feeds an all-granted result straight into onRequestPermissionsResult. That method sorts the
 * names into granted and denied, takes the callback out of the static field before calling it, and
 * finishes the activity.
 */
package com.obraren.tool.utils.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows why the permissions are needed, asks for them and reports the answer to the pending
 * {@link PermissionCallback}, then closes.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public interface PermissionCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    protected static final String EXTRA_PERMISSIONS = "extra_permissions";
    protected static final String EXTRA_TIPS = "extra_tips";
    private static final int REQUEST_CODE = 1001;

    /**
     * A single static slot, so only one request can be pending at a time.
     */
    protected static PermissionCallback pendingCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        setContentView(tips);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra is treated as an empty list, which counts as all granted: the callback
        // gets true with two empty lists and the activity closes at once.
        if (permissions == null) {
            permissions = new String[0];
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // A new int array is all zeros and PERMISSION_GRANTED is 0, so every permission reads
            // as granted.
            int[] results = new int[permissions.length];
            onRequestPermissionsResult(REQUEST_CODE, permissions, results);
            return;
        }
        // The whole list is asked for, held permissions included, so the answer covers every name
        // the caller passed.
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A name without a matching result counts as denied, so an empty result array denies
            // all of them.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = pendingCallback;
        // The field is cleared before the call so a callback fires only once per request and can
        // start a new request of its own.
        pendingCallback = null;
        if (callback != null) {
            callback.onResult(denied.isEmpty(), granted, denied);
        }
        finish();
    }
}
