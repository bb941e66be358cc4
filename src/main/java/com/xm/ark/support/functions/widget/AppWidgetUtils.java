package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * Asks the launcher to pin a widget of the given provider.
 */
class AppWidgetUtils {
    static void addAppWidgetShortCuts(Context context, Class<?> providerClass) {
        // Pinning exists from Android 8.0 (O); below that the call does nothing and the user sees
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager.getInstance(context)
                    .requestPinAppWidget(new ComponentName(context, providerClass), null, null);
        }
    }
}
