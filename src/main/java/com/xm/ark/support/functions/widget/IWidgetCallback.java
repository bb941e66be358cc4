package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * Hears a widget's events; the last argument tells the widget (1 NewAppWidget, 2 EmptyWidget).
 */
public interface IWidgetCallback {
    /**
     * appWidgetIds lists the instances to update, possibly several of the same widget kind.
     */
    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int type);

    void onEnable(Context context, int type);

    void onDisable(Context context, int type);

    void onReceive(Context context, Intent intent, int type);
}
