package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * One loading dialog over the current page.
 */
public class ProgressHelper {

    private static Dialog dialog;

    public static void show(Activity activity) {
        // Any earlier dialog is closed first, so at most one is held, even when the activity check
        // below returns early.
        dismiss();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void hide() {
        dismiss();
    }
}
