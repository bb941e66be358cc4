package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.statistics.StatisticsHelper;
import com.xm.ark.support.R;

public class NewAppWidget extends AppWidgetProvider {
    public static final String TAG = NewAppWidget.class.getSimpleName();

    public static final int NULL_ID = -999;
    private static NewAppWidget.IWidgetUpdateListener updateListener;

    private void addShortcutsIfNeeded(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        if (sp.canAddShortcut() && sp.isShortcutPermitted()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StatisticsHelper.getInstance(context).trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            if (!sp.canAddShortcut()) {
                Logger.logInfo(TAG, StringDecryptor.decrypt(""));
            } else if (!sp.isShortcutPermitted()) {
                Logger.logInfo(TAG, StringDecryptor.decrypt(""));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    static void refreshAll(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        pushWidgetUpdate(context, null, NULL_ID);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    private static void pushWidgetUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        IWidgetUpdateListener listener = updateListener;
        RemoteViews remoteView;
        if (listener != null) {
            remoteView = listener.onWidgetUpdate(context);
        } else {
            Logger.logInfo(TAG, StringDecryptor.decrypt(""));
            remoteView = new RemoteViews(context.getPackageName(),
                    getLayoutId(context));
        }

        Logger.logError(TAG, StringDecryptor.decrypt("") + appWidgetId);
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteView);
        } else {
            ComponentName thisWidget = new ComponentName(context, NewAppWidget.class);
            appWidgetManager.updateAppWidget(thisWidget, remoteView);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        long currentTimeMillis = System.currentTimeMillis();
        pushWidgetUpdate(context, appWidgetManager, appWidgetId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    private static int getLayoutId(Context context){
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.new_app_widget;
        // 若配置了自定义的 widget 小部件样式，则使用自定义的
        int resourceId = context.getResources().getIdentifier(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), context.getPackageName());
        if (resourceId > 0) {
            layoutId = resourceId;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
        return layoutId;
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        updateListener = listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onDisabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = StringDecryptor.decrypt("");
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        sp.markWidgetDisabled();

        IWidgetCallback iWidgetCallback = updateListener;
        if (iWidgetCallback != null) {
            iWidgetCallback.onDisable(context, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onEnabled(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = StringDecryptor.decrypt("");
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        sp.markWidgetEnabled();

        StatisticsHelper.getInstance(context).trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        addShortcutsIfNeeded(context);

        IWidgetCallback iWidgetCallback = updateListener;
        if (iWidgetCallback != null) {
            iWidgetCallback.onEnable(context, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onReceive(context, intent);
        IWidgetCallback iWidgetCallback = updateListener;
        if (iWidgetCallback != null) {
            iWidgetCallback.onReceive(context, intent, 1);
        }
        long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis8 > 1693384079960L) {
            System.out.println(currentTimeMillis8 + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = StringDecryptor.decrypt("");

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }

        IWidgetCallback iWidgetCallback = updateListener;
        if (iWidgetCallback != null) {
            iWidgetCallback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079960L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    public interface IWidgetUpdateListener extends IWidgetCallback {
        RemoteViews onWidgetUpdate(Context context);
    }
}
