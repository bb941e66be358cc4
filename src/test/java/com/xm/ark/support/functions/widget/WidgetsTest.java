/*
 * Checks the two home-screen widget providers against Robolectric's AppWidgetManager shadow.
 * NewAppWidget takes its views and lifecycle calls from a static IWidgetUpdateListener and reports
 * type 1. EmptyWidget reports to a static callback with type 2, and a click on its root opens an
 * activity that refresh can change. Enabling NewAppWidget stores an enabled flag and, when pinning
 * is supported, adds an EmptyWidget. The listener, the callback and the refresh target are static,
 * so tearDown resets them after each test.
 */
package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import com.obraren.crash.CrashActivity;
import com.quavafen.wallpaper.search.FakeSearchActivity;
import com.xm.ark.support.R;

import java.util.ArrayList;
import java.util.Arrays;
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
    /**
     * Callback calls made on Listener, each as its name and widget type, in call order.
     */
    private final List<String> events = new ArrayList<>();

    private class Listener implements NewAppWidget.IWidgetUpdateListener {
        @Override public RemoteViews onWidgetUpdate(Context context) {
            // Gives the widget the empty_widget layout, which holds the root view that the tests
            // click.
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
        // Resets the target activity that refresh may have set.
        EmptyWidget.refresh(app, null);
    }

    private boolean enabledMark() {
        SharedPreferences sp = app.getSharedPreferences(WidgetSpUtil.SP_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false, so an app that was never enabled counts as disabled.
        return sp.getBoolean(WidgetSpUtil.KEY_ENABLED, false);
    }

    private Intent clickOnRoot(int widgetId) {
        View root = widgets.getViewFor(widgetId).findViewById(R.id.root);
        // performClick returns true only when the root has a click handler, here the widget's
        // pending intent.
        assertTrue(root.performClick());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void widgetsUpdatedWithLayoutAndClick() {
        int plain = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // With no listener set, the widget's views contain no root view.
        assertNull(widgets.getViewFor(plain).findViewById(R.id.root));

        NewAppWidget.setIWidgetUpdateListener(new Listener());
        int own = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        assertNotNull(widgets.getViewFor(own).findViewById(R.id.root));
        // Creating the widget runs onUpdate, which reaches the listener with type 1.
        assertTrue(events.contains("update 1"));

        int empty = widgets.createWidget(EmptyWidget.class, R.layout.empty_widget);
        Intent opened = clickOnRoot(empty);
        // With no refresh target set, EmptyWidget's root opens FakeSearchActivity.
        assertEquals(FakeSearchActivity.class.getName(), opened.getComponent().getClassName());

        EmptyWidget.refresh(app, CrashActivity.class);
        // onUpdate with the existing id rebuilds its views, so the next click uses the new target.
        new EmptyWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{empty});
        assertEquals(CrashActivity.class.getName(), clickOnRoot(empty).getComponent().getClassName());
    }

    @Test
    public void enableAndDisableRecordedAndCallbackTold() {
        NewAppWidget.setIWidgetUpdateListener(new Listener());
        EmptyWidget.setWidgetCallback(new Listener());
        new NewAppWidget().onEnabled(app);
        assertTrue(enabledMark());
        new EmptyWidget().onEnabled(app);
        // The two enables together write three StatisticsHelper log lines.
        assertEquals(3, ShadowLog.getLogsForTag("StatisticsHelper").size());
        new NewAppWidget().onDisabled(app);
        assertFalse(enabledMark());
        new EmptyWidget().onDisabled(app);
        // Each provider passes enable and disable to its own listener, tagged with its type.
        assertEquals(Arrays.asList("enable 1", "enable 2", "disable 1", "disable 2"), events);
    }

    @Test
    public void shortcutAddedOnlyWhenPinningAllowed() {
        ComponentName emptyWidget = new ComponentName(app, EmptyWidget.class);
        widgets.setRequestPinAppWidgetSupported(false);
        new NewAppWidget().onEnabled(app);
        // With pinning unsupported, enabling adds no EmptyWidget.
        assertEquals(0, AppWidgetManager.getInstance(app).getAppWidgetIds(emptyWidget).length);

        widgets.setRequestPinAppWidgetSupported(true);
        new NewAppWidget().onEnabled(app);
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(emptyWidget).length);
    }
}
