package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.statistics.StatisticsManager;
import com.obraren.tool.utils.DebugUtil;
import com.xm.ark.statistics.support.StatInterceptor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatisticsEventsTest {
    private final List<String> calls = new ArrayList<>();

    /** Takes the place of the delegate StatFlushManager builds, to see what reaches it. */
    private class RecordingRecorder implements StatRecorder {
        @Override public void record(String key, JSONObject payload) { calls.add("record " + key); }
        @Override public void flush() { calls.add("flush"); }
    }

    private StatFlushManager managerRecordingHere() throws Exception {
        StatFlushManager manager = StatFlushManager.getInstance(RuntimeEnvironment.getApplication());
        setField(StatFlushManager.class, manager, "delegate", new RecordingRecorder());
        return manager;
    }

    private static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void tearDown() {
        DebugUtil.setDebug(false);
        ExtraParams.getParams().clear();
    }

    private static AdData ad(String eventId, Boolean priceFlag, Map<String, Object> custom) {
        return new AdData(eventId, "a1", "p1", null, 2, null, null, priceFlag, 1.5, null, null, null, null, custom);
    }

    @Test
    public void adEventJson() throws Exception {
        DebugUtil.setDebug(true);
        ExtraParams.getParams().put("channel_extra", "x");
        Map<String, Object> custom = new HashMap<>();
        custom.put("ad_placement_id", "custom");
        custom.put("scene", "home");
        JSONObject json = StatsEvent.fromAd(ad("ad_show", true, custom)).toJson();
        assertEquals("ad_show", json.getString("event_id_cp"));
        JSONObject info = json.getJSONObject("event_info");
        assertEquals("a1", info.getString("statisticssdk_ad_id"));
        assertEquals("p1", info.getString("ad_placement_id"));
        assertEquals(2, info.getInt("ad_type"));
        assertEquals(1, info.getInt("if_price"));
        assertEquals(1.5, info.getDouble("ad_price"), 0.0);
        assertEquals("", info.getString("ad_operate"));
        JSONObject ext = json.getJSONObject("event_ext");
        assertEquals("custom", ext.getString("ad_placement_id"));
        assertEquals("home", ext.getString("scene"));
        assertEquals("x", ext.getString("channel_extra"));
        assertEquals(1, json.getJSONObject("debug_info").getInt("is_debug"));
        assertEquals(AppUtils.getAppPackageName(), json.getJSONObject("app_info").getString("package_name"));

        DebugUtil.setDebug(false);
        JSONObject unpriced = StatsEvent.fromAd(ad("ad_click", false, null)).toJson();
        assertEquals(0, unpriced.getJSONObject("event_info").getInt("if_price"));
        assertEquals(0, unpriced.getJSONObject("debug_info").getInt("is_debug"));
        assertEquals("", StatsEvent.fromAd(ad("ad_load", null, null)).toJson()
                .getJSONObject("event_info").getString("if_price"));
    }

    @Test
    public void recordInterceptedOrPassedOn() throws Exception {
        StatFlushManager manager = managerRecordingHere();
        manager.attachLifecycle(new StatInterceptor() {
            @Override public boolean intercept(String key, JSONObject payload) {
                return "blocked".equals(key);
            }
        });
        manager.record("blocked", new JSONObject());
        manager.record("passed", StatsEvent.create("passed", "", null, null, null).toJson());
        assertEquals(Arrays.asList("record passed"), calls);
    }

    @Test
    public void flushesWhenLastStartedActivityStops() throws Exception {
        managerRecordingHere();
        StatisticsManager.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        assertEquals(0, calls.size());
        second.pause().stop();
        assertEquals(Arrays.asList("flush"), calls);
    }

    private class Handler implements EventHandler {
        final String name;
        final int answer;
        Handler(String name, int answer) { this.name = name; this.answer = answer; }
        @Override public void handleEvent(String type, String action, String categoryId, int result, String errorId) {
            calls.add(name + ".event");
        }
        @Override public void handleLogin(String t, String k, String i) { calls.add(name + ".login"); }
        @Override public int tryHandle(String x, String y, String z, boolean a, boolean b) {
            calls.add(name + ".try");
            return answer;
        }
    }

    @Test
    public void dispatcherOrderFirstPositiveAndOwnCodes() throws Exception {
        LoginEventHandler login = new LoginEventHandler() {
            @Override public void updateCodes(int code1, int code2) { calls.add("login.codes " + code1 + " " + code2); }
            @Override public void handleEvent(String type, String action, String categoryId, int result, String errorId) {
                calls.add("login.event");
            }
            @Override public int tryHandle(String x, String y, String z, boolean a, boolean b) {
                calls.add("login.try");
                return -1;
            }
        };
        ReportEventHandler report = new ReportEventHandler() {
            @Override public void updateItems(int code, List<String> items) { calls.add("report.items " + code + " " + items); }
            @Override public void handleEvent(String type, String action, String categoryId, int result, String errorId) {
                calls.add("report.event");
            }
            @Override public int tryHandle(String x, String y, String z, boolean a, boolean b) {
                calls.add("report.try");
                return 5;
            }
        };
        EventDispatcher dispatcher = new EventDispatcher();
        setField(EventDispatcher.class, dispatcher, "handlers",
                new ArrayList<>(Arrays.asList(login, report, new Handler("other", 7))));

        dispatcher.dispatchEvent("t", "a", "c", 1, "e");
        assertEquals(Arrays.asList("login.event", "report.event", "other.event"), calls);
        calls.clear();
        assertEquals(5, dispatcher.tryHandle("x", "y", "z", true, false));
        assertEquals(Arrays.asList("login.try", "report.try"), calls);
        calls.clear();
        dispatcher.dispatchUpdate(1, 2, 3, Arrays.asList("a"));
        assertEquals(Arrays.asList("login.codes 1 2", "report.items 3 [a]"), calls);

        setField(EventDispatcher.class, dispatcher, "handlers",
                new ArrayList<>(Arrays.asList(new Handler("n", -2), new Handler("z", 0))));
        assertEquals(0, dispatcher.tryHandle("x", "y", "z", false, false));
    }
}
