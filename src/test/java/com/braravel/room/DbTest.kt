package com.braravel.room

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DbTest {

    @After
    fun closeDb() {
        // Db keeps its instance for the process; each test has a fresh app and database file
        val field = Db::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as Db?)?.close()
        field.set(null, null)
    }

    private fun genIds(list: List<Any>?) = list!!.map {
        when (it) {
            is FavoriteInfo -> it.genId; is DownloadInfo -> it.genId
            is WatchVideoInfo -> it.genId; else -> (it as SettingInfo).genId
        }
    }

    @Test
    fun insertFindListAndDeleteEachTable() {
        Db.sync {
            insertFavorite(FavoriteInfo(genId = "f1", id = 11, type = 1))
            insertFavorite(FavoriteInfo(genId = "f2", id = 12, type = 1))
            insertFavorite(FavoriteInfo(genId = "f3", id = 13, type = 2))
            insertDownload(DownloadInfo(genId = "d1", type = 2))
            insertDownload(DownloadInfo(genId = "d2", type = 2))
            insertWatchVideo(WatchVideoInfo(genId = "w1", type = 2))
            insertSetting(SettingInfo(genId = "s1", id = 21, type = 1, scene = 2))
        }
        val dao = Db.getDao()
        assertEquals(12L, dao.getFavoriteByGenId("f2")!!.id)
        assertEquals("f3", dao.getFavoriteById(13)!!.genId)
        assertEquals(listOf("f2", "f1"), genIds(dao.getFavoritesByType(1)))
        assertEquals(listOf("d2", "d1"), genIds(dao.getDownloadsByType(2)))
        assertEquals(listOf("w1"), genIds(dao.getWatchVideosByType(2)))
        assertNull(dao.getSettingByGenIdAndScene("s1", 1))
        val setting = dao.getSettingByGenIdAndScene("s1", 2)!!
        dao.updateSetting(setting.copy(wheelState = 3))
        assertEquals(3, dao.getSettingById(21)!!.wheelState)

        dao.deleteFavorite(dao.getFavoriteByGenId("f1")!!)
        dao.deleteDownloads(dao.getDownloadsByType(2)!!)
        dao.deleteWatchVideo(dao.getWatchVideoByGenId("w1")!!)
        dao.deleteSetting(dao.getSettingById(21)!!)
        assertEquals(listOf("f2"), genIds(dao.getFavoritesByType(1)))
        assertNull(dao.getDownloadByGenId("d1"))
        assertEquals(emptyList<String>(), genIds(dao.getWatchVideosByType(2)))
        assertEquals(emptyList<String>(), genIds(dao.getSettingsByType(1)))
    }

    @Test
    fun wheelStateQueriesTakeTypeOneInStatesNewestFirst() = runBlocking {
        val dao = Db.getDao()
        for (i in 1..32) dao.insertSetting(SettingInfo(genId = "s$i", id = i.toLong(), type = 1, wheelState = i % 3))
        dao.insertSetting(SettingInfo(genId = "other", id = 99, type = 2, wheelState = 1))

        val list = dao.getSettingsByWheelStates(listOf(1, 2))
        assertEquals(30, list.size)
        assertEquals("s32", list.first().genId)
        assertTrue(list.none { it.wheelState == 0 || it.type != 1 })
        assertEquals(22, dao.countSettingsByWheelStates(listOf(1, 2)))
        assertEquals(0, dao.countSettingsByWheelStates(listOf(5)))

        val emissions = Channel<List<SettingInfo>>(Channel.UNLIMITED)
        val job = launch(Dispatchers.IO) { dao.observeSettingsByWheelStates(listOf(5)).collect { emissions.send(it) } }
        assertEquals(emptyList<SettingInfo>(), withTimeout(5000) { emissions.receive() })
        dao.insertSetting(SettingInfo(genId = "new", id = 100, type = 1, wheelState = 5))
        assertEquals(listOf("new"), genIds(withTimeout(5000) { emissions.receive() }))
        job.cancel()
    }

    @Test
    fun versionOneDatabaseMigratesToFiveKeepingRows() {
        val file = ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath("db_wallpaper")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            for (table in listOf("favorite_info", "setting_info")) {
                execSQL("CREATE TABLE $table (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, genId TEXT NOT NULL, id INTEGER NOT NULL, type INTEGER NOT NULL)")
                execSQL("INSERT INTO $table (genId, id, type) VALUES (?, ?, ?)", arrayOf("old", 7, 1))
            }
            for (table in listOf("download_info", "watch_video_info")) {
                execSQL("CREATE TABLE $table (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, genId TEXT NOT NULL, type INTEGER NOT NULL)")
                execSQL("INSERT INTO $table (genId, type) VALUES (?, ?)", arrayOf("old", 2))
            }
            version = 1
            close()
        }

        val dao = Db.getDao()
        assertEquals(FavoriteInfo(1, "old", 7, 1, "", 0), dao.getFavoriteByGenId("old"))
        assertEquals(SettingInfo(1, "old", 7, 1, "", 1, 0, 0), dao.getSettingById(7))
        assertEquals(DownloadInfo(1, "old", 2, ""), dao.getDownloadByGenId("old"))
        assertEquals(WatchVideoInfo(1, "old", 2, ""), dao.getWatchVideoByGenId("old"))
    }

    @Test
    fun executeWithCallbackDeliversOnMainLooper() {
        Db.execute { insertFavorite(FavoriteInfo(genId = "e", id = 1, type = 1)) }
        var found: FavoriteInfo? = null
        var onMain = false
        var failed = false
        val deadline = System.currentTimeMillis() + 5000
        while (found == null && System.currentTimeMillis() < deadline) {
            Db.executeWithCallback({ getFavoriteByGenId("e") }) { found = this; onMain = Looper.myLooper() == Looper.getMainLooper() }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1L, found!!.id)
        assertTrue(onMain)

        var result: Any? = Unit
        Db.executeWithCallback<Int>({ throw IllegalStateException() }) { result = this; failed = true }
        while (!failed && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(result)
    }
}
