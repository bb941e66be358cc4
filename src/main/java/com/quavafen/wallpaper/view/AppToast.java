package com.quavafen.wallpaper.view;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts over the app.
 */
public class AppToast {

    public static void show(String text) {
        // Uses the application context, so it works without an activity.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String text) {
        show(text);
    }
}
