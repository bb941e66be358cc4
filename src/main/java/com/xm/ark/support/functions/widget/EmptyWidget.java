package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.statistics.StatisticsHelper;
import com.xm.ark.support.R;

public class EmptyWidget extends AppWidgetProvider {

    private static Class<?> targetClass;
    private static IWidgetCallback widgetCallback;

    static void refresh(Context context, Class<?> targetClass) {
        long currentTimeMillis = System.currentTimeMillis();
        EmptyWidget.targetClass = targetClass;

        updateAllWidgets(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    static void updateAllWidgets(Context context){
        long currentTimeMillis = System.currentTimeMillis();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.empty_widget);
        bindClickIntent(context, views);

        ComponentName emptyWidget = new ComponentName(context, EmptyWidget.class);
        appWidgetManager.updateAppWidget(emptyWidget, views);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        long currentTimeMillis = System.currentTimeMillis();
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.empty_widget);
        bindClickIntent(context, views);
        // 更新 Widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    private static void bindClickIntent(Context context, RemoteViews views) {
        long currentTimeMillis = System.currentTimeMillis();
        PendingIntent pendingIntent = null;
        if (targetClass != null) {
            pendingIntent = WidgetPendingIntentUtil.getPendingIntentForClass(context,
                    StringDecryptor.decrypt(""), targetClass.getCanonicalName());
        } else {
            pendingIntent = WidgetPendingIntentUtil.getPendingIntent(context,
                    StringDecryptor.decrypt(""));
        }
        views.setOnClickPendingIntent(R.id.root, pendingIntent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    public static void setWidgetCallback(IWidgetCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        widgetCallback = callback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onDisabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDisabled(context);
        IWidgetCallback iWidgetCallback = widgetCallback;
        if (iWidgetCallback != null) {
            iWidgetCallback.onDisable(context, 2);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onEnabled(context);
        StatisticsHelper.getInstance(context).trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        StatisticsHelper.getInstance(context).trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        IWidgetCallback iWidgetCallback = widgetCallback;
        if (iWidgetCallback != null) {
            iWidgetCallback.onEnable(context, 2);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onReceive(context, intent);
        IWidgetCallback iWidgetCallback = widgetCallback;
        if (iWidgetCallback != null) {
            iWidgetCallback.onReceive(context, intent, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        long currentTimeMillis = System.currentTimeMillis();
        // 依次更新每一个 widget
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }

        IWidgetCallback iWidgetCallback = widgetCallback;
        if (iWidgetCallback != null) {
            iWidgetCallback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }
}
