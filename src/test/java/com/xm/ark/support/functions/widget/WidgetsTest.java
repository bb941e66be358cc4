package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import com.quavafen.wallpaper.search.FakeSearchActivity;
import com.xm.ark.support.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final List<String> events = new ArrayList<>();

    private class Listener implements NewAppWidget.IWidgetUpdateListener {
        @Override public RemoteViews onWidgetUpdate(Context context) {
            return new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        }
        @Override public void onUpdate(Context c, AppWidgetManager m, int[] ids, int type) { events.add("update " + type); }
        @Override public void onEnable(Context c, int type) { events.add("enable " + type); }
        @Override public void onDisable(Context c, int type) { events.add("disable " + type); }
        @Override public void onReceive(Context c, Intent i, int type) { events.add("receive " + type); }
    }

    @After
    public void tearDown() {
        NewAppWidget.setIWidgetUpdateListener(null);
        EmptyWidget.setWidgetCallback(null);
        EmptyWidget.refresh(app, null);
    }

    private boolean enabledMark() {
        SharedPreferences sp = app.getSharedPreferences(WidgetSpUtil.SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(WidgetSpUtil.KEY_ENABLED, false);
    }

    private Intent clickOnRoot(int widgetId) {
        View root = widgets.getViewFor(widgetId).findViewById(R.id.root);
        assertTrue(root.performClick());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void widgetsUpdatedWithLayoutAndClick() {
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        assertEquals(R.layout.new_app_widget, shadowOf(widgets.getViewFor(id)).getLayoutId()...
    }
}
