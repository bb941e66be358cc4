package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The click intents of the widgets: open the app, or a given activity.
 */
class WidgetPendingIntentUtil {
    static final String EXTRA_SOURCE = "widget_source";

    static PendingIntent getPendingIntent(Context context, String source) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return toPendingIntent(context, intent, source);
    }

    static PendingIntent getPendingIntentForClass(Context context, String source, String className) {
        Intent intent = new Intent().setClassName(context, className);
        return toPendingIntent(context, intent, source);
    }

    private static PendingIntent toPendingIntent(Context context, Intent intent, String source) {
        intent.putExtra(EXTRA_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is always 0, so intents differing only in extras share one
        // PendingIntent; UPDATE_CURRENT gives it the latest source.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 12 (S) requires mutability to be declared; immutable also stops holders from
            // filling in the intent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, 0, intent, flags);
    }
}
