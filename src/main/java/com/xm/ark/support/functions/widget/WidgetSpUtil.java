package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Stored widget state (on/off) and whether the widget shortcut can be pinned.
 */
class WidgetSpUtil {
    static final String SP_NAME = "app_widget";
    static final String KEY_ENABLED = "new_app_widget_enabled";

    private final Context context;
    private final SharedPreferences sp;

    private WidgetSpUtil(Context context) {
        // The application context is kept so an activity passed in is not held.
        this.context = context.getApplicationContext();
        this.sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    static WidgetSpUtil getInstance(Context context) {
        // A new instance on each call; all of them share the same preferences file, so they see
        // one state.
        return new WidgetSpUtil(context);
    }

    /**
     * A shortcut goes with an enabled widget, on a system that can pin widgets.
     */
    boolean canAddShortcut() {
        // False below O even when the widget was marked enabled.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sp.getBoolean(KEY_ENABLED, false);
    }

    /**
     * Whether the launcher lets the app pin a widget.
     */
    boolean isShortcutPermitted() {
        // Both conditions are needed: the API is missing below O, and the launcher can still
        // refuse.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
    }

    void markWidgetEnabled() {
        sp.edit().putBoolean(KEY_ENABLED, true).apply();
    }

    void markWidgetDisabled() {
        sp.edit().putBoolean(KEY_ENABLED, false).apply();
    }
}
