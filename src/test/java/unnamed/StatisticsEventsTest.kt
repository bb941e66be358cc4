package unnamed

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.obraren.tool.statistics.StatisticsManager
import com.obraren.tool.utils.DebugUtil
import com.xm.ark.statistics.support.StatInterceptor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatisticsEventsTest {

    /** Stands in for the delegate StatFlushManager builds, to see what reaches it. */
    private class RecordingRecorder : StatRecorder {
        val keys = mutableListOf<String>()
        var flushes = 0
        override fun record(key: String, payload: JSONObject) { keys += key }
        override fun flush() { flushes++ }
    }

    private fun startedManager(): Pair<StatFlushManager, RecordingRecorder> {
        val app = RuntimeEnvironment.getApplication()
        val manager = StatFlushManager.getInstance(app)
        val recorder = RecordingRecorder()
        StatFlushManager::class.java.getDeclaredField("delegate").apply { isAccessible = true }.set(manager, recorder)
        return manager to recorder
    }

    @After
    fun tearDown() {
        DebugUtil.setDebug(false)
        ExtraParams.getParams().clear()
    }

    @Test
    fun adEventJson() {
        DebugUtil.setDebug(true)
        ExtraParams.getParams()["channel_extra"] = "x"
        val ad = AdData(
            eventId = "ad_show", adId = "a1", placementId = "p1", adType = 2, priceFlag = true, price = 1.5,
            customParams = mapOf("ad_placement_id" to "custom", "scene" to "home")
        )
        val json = StatsEvent.fromAd(ad).toJson()
        assertEquals("ad_show", json.getString("event_id_cp"))
        val info = json.getJSONObject("event_info")
        assertEquals("a1", info.getString("statisticssdk_ad_id"))
        assertEquals("p1", info.getString("ad_placement_id"))
        assertEquals(1, info.getInt("if_price"))
        assertEquals(1.5, info.getDouble("ad_price"), 0.0)
        assertEquals("", info.getString("ad_operate"))
        val ext = json.getJSONObject("event_ext")
        assertEquals("custom", ext.getString("ad_placement_id"))
        assertEquals("home", ext.getString("scene"))
        assertEquals("x", ext.getString("channel_extra"))
        assertEquals(1, json.getJSONObject("debug_info").getInt("is_debug"))
        assertEquals(AppUtils.getAppPackageName(), json.getJSONObject("app_info").getString("package_name"))

        DebugUtil.setDebug(false)
        val plain = StatsEvent.fromAd(AdData(eventId = "ad_click", priceFlag = false)).toJson()
        assertEquals(0, plain.getJSONObject("event_info").getInt("if_price"))
        assertEquals(0, plain.getJSONObject("debug_info").getInt("is_debug"))
        assertEquals("", StatsEvent.fromAd(AdData()).toJson().getJSONObject("event_info").getString("if_price"))
    }

    @Test
    fun recordInterceptedOrPassedOn() {
        val (manager, recorder) = startedManager()
        manager.attachLifecycle(object : StatInterceptor() {
            override fun intercept(key: String, payload: JSONObject) = key == "blocked"
        })
        manager.record("blocked", JSONObject())
        manager.record("passed", StatsEvent.create("passed", "", null, null, null).toJson())
        assertEquals(listOf("passed"), recorder.keys)
    }

    @Test
    fun flushesWhenLastStartedActivityStops() {
        val (_, recorder) = startedManager()
        StatisticsManager.init(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertEquals(0, recorder.flushes)
        second.pause().stop()
        assertEquals(1, recorder.flushes)
    }

    @Test
    fun dispatcherOrderFirstPositiveAndOwnCodes() {
        val calls = mutableListOf<String>()
        open class Rec(val name: String, val answer: Int) : EventHandler {
            override fun handleEvent(type: String?, action: String?, categoryId: String?, result: Int, errorId: String?) { calls += "$name.event" }
            override fun handleLogin(t: String?, k: String?, i: String?) { calls += "$name.login" }
            override fun tryHandle(x: String?, y: String?, z: String?, a: Boolean, b: Boolean): Int { calls += "$name.try"; return answer }
        }
        val login = object : LoginEventHandler() {
            override fun updateCodes(code1: Int, code2: Int) { calls += "login.codes $code1 $code2" }
            override fun handleLogin(t: String?, k: String?, i: String?) { calls += "login.login" }
            override fun tryHandle(x: String?, y: String?, z: String?, a: Boolean, b: Boolean): Int { calls += "login.try"; return -1 }
        }
        val report = object : ReportEventHandler() {
            override fun updateItems(code: Int, items: MutableList<String>?) { calls += "report.items $code $items" }
            override fun handleLogin(t: String?, k: String?, i: String?) { calls += "report.login" }
            override fun tryHandle(x: String?, y: String?, z: String?, a: Boolean, b: Boolean): Int { calls += "report.try"; return 5 }
        }
        val dispatcher = EventDispatcher()
        EventDispatcher::class.java.getDeclaredField("handlers").apply { isAccessible = true }
            .set(dispatcher, arrayListOf(login, report, Rec("other", 7)))

        dispatcher.dispatchLogin("t", "k", "i")
        assertEquals(listOf("login.login", "report.login", "other.login"), calls)
        calls.clear()
        assertEquals(5, dispatcher.tryHandle("x", "y", "z", true, false))
        assertEquals(listOf("login.try", "report.try"), calls)
        calls.clear()
        dispatcher.dispatchUpdate(1, 2, 3, listOf("a"))
        assertEquals(listOf("login.codes 1 2", "report.items 3 [a]"), calls)

        EventDispatcher::class.java.getDeclaredField("handlers").apply { isAccessible = true }
            .set(dispatcher, arrayListOf(Rec("a", -2), Rec("b", 0)))
        assertEquals(0, dispatcher.tryHandle("x", "y", "z", false, false))
    }
}
