/*
 * Robolectric tests of Db and its AppDao: inserts, lookups, ordering and deletes on each table,
 * wheel-state queries and their Flow, opening a version 1 file that must migrate, and callbacks
 * from background work landing on the main looper. Each test reaches the database through
 * Db.Companion, and closeDb closes and clears the shared instance by reflection after every test.
 */
package com.braravel.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.FavoriteInfo;
import com.braravel.room.data.SettingInfo;
import com.braravel.room.data.WatchVideoInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class DbTest {

    @After
    public void closeDb() throws Exception {
        // Db keeps one instance for the process; every test has a fresh app and database file
        Field field = Db.class.getDeclaredField("instance");
        // The field is private, so access must be opened before it can be read and cleared.
        field.setAccessible(true);
        Db db = (Db) field.get(null);
        // A test that never touched the database leaves the field null.
        if (db != null) db.close();
        // Setting null makes the next test's first call open its new database instead of reusing
        // this closed one.
        field.set(null, null);
    }

    /**
     * Maps rows of any of the four entity types to their genIds in list order, so a test checks
     * both content and order with one assert; any other type fails the final SettingInfo cast.
     */
    private static List<String> genIds(List<?> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(row instanceof FavoriteInfo ? ((FavoriteInfo) row).getGenId()
                    : row instanceof DownloadInfo ? ((DownloadInfo) row).getGenId()
                    : row instanceof WatchVideoInfo ? ((WatchVideoInfo) row).getGenId()
                    : ((SettingInfo) row).getGenId());
        }
        return ids;
    }

    /**
     * Builds a setting with eid 0 so the database assigns one, empty text, scene 1 in the sixth
     * place and the given wheel state last.
     */
    private static SettingInfo setting(String genId, long id, int type, int wheelState) {
        return new SettingInfo(0, genId, id, type, "", 1, 0, wheelState);
    }

    @Test
    public void insertFindListAndDeleteEachTable() {
        // sync runs the block with the dao before returning; the lambda returns Unit because it is
        // a Kotlin function type called from Java.
        Db.Companion.sync(dao -> {
            dao.insertFavorite(new FavoriteInfo(0, "f1", 11, 1, "", 0));
            dao.insertFavorite(new FavoriteInfo(0, "f2", 12, 1, "", 0));
            dao.insertFavorite(new FavoriteInfo(0, "f3", 13, 2, "", 0));
            dao.insertDownload(new DownloadInfo(0, "d1", 2, ""));
            dao.insertDownload(new DownloadInfo(0, "d2", 2, ""));
            dao.insertWatchVideo(new WatchVideoInfo(0, "w1", 2, ""));
            dao.insertSetting(new SettingInfo(0, "s1", 21, 1, "", 2, 0, 0));
            return Unit.INSTANCE;
        });
        AppDao dao = Db.Companion.getDao();
        // getId is the id passed third, 12 for f2, not the generated eid.
        assertEquals(12L, dao.getFavoriteByGenId("f2").getId());
        assertEquals("f3", dao.getFavoriteById(13).getGenId());
        // Lists come newest insert first: f2 before f1, and f3 of type 2 is left out.
        assertEquals(Arrays.asList("f2", "f1"), genIds(dao.getFavoritesByType(1)));
        assertEquals(Arrays.asList("d2", "d1"), genIds(dao.getDownloadsByType(2)));
        assertEquals(Collections.singletonList("w1"), genIds(dao.getWatchVideosByType(2)));
        // s1 was stored with scene 2, so asking for scene 1 finds nothing.
        assertNull(dao.getSettingByGenIdAndScene("s1", 1));
        SettingInfo s1 = dao.getSettingByGenIdAndScene("s1", 2);
        s1.setWheelState(3);
        dao.updateSetting(s1);
        // The update is seen through another query, by the id 21 given at insert.
        assertEquals(3, dao.getSettingById(21).getWheelState());

        dao.deleteFavorite(dao.getFavoriteByGenId("f1"));
        // deleteDownloads takes a whole list, here both d1 and d2.
        dao.deleteDownloads(dao.getDownloadsByType(2));
        dao.deleteWatchVideo(dao.getWatchVideoByGenId("w1"));
        dao.deleteSetting(dao.getSettingById(21));
        assertEquals(Collections.singletonList("f2"), genIds(dao.getFavoritesByType(1)));
        assertNull(dao.getDownloadByGenId("d1"));
        assertTrue(dao.getWatchVideosByType(2).isEmpty());
        // s1 was the only type 1 setting, so none remain.
        assertTrue(dao.getSettingsByType(1).isEmpty());
    }

    @Test
    public void wheelStateQueriesTakeTypeOneInStatesNewestFirst() throws Exception {
        AppDao dao = Db.Companion.getDao();
        // i % 3 cycles the wheel state 1, 2, 0, so of s1 to s50 there are 17 rows with state 1, 17
        // with state 2 and 16 with state 0.
        for (int i = 1; i <= 50; i++) dao.insertSetting(setting("s" + i, i, 1, i % 3));
        // A type 2 row in state 1 shows that both queries keep only type 1 rows.
        dao.insertSetting(setting("other", 99, 2, 1));

        List<SettingInfo> list = dao.getSettingsByWheelStates(Arrays.asList(1, 2));
        // The list stops at 30 rows although 34 match, while the count below still gives all 34.
        assertEquals(30, list.size());
        // s50, inserted last, comes first.
        assertEquals("s50", list.get(0).getGenId());
        for (SettingInfo s : list) assertTrue(s.getType() == 1 && s.getWheelState() != 0);
        assertEquals(34, dao.countSettingsByWheelStates(Arrays.asList(1, 2)));

        // the Flow gives the current rows, then again after a matching insert
        BlockingQueue<List<SettingInfo>> emissions = new LinkedBlockingQueue<>();
        // The Flow is collected on its own thread through runBlocking, so this thread stays free
        // to insert and to wait on the queue.
        Thread collector = new Thread(() -> {
            try {
                // take(2) ends the collection after two emissions, letting runBlocking return and
                // the thread finish.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                        FlowKt.take(dao.observeSettingsByWheelStates(Collections.singletonList(5)), 2)
                                .collect((value, c) -> { emissions.add(value); return Unit.INSTANCE; }, cont));
            } catch (InterruptedException ignored) {
            }
        });
        collector.start();
        // No type 1 row has state 5 yet, so the first emission is an empty list.
        assertTrue(emissions.poll(5, TimeUnit.SECONDS).isEmpty());
        // This row is type 1 with state 5, so the Flow emits again with only it.
        dao.insertSetting(setting("new", 100, 1, 5));
        assertEquals(Collections.singletonList("new"), genIds(emissions.poll(5, TimeUnit.SECONDS)));
        // Waits up to 5 seconds for the collector to end after its second emission.
        collector.join(5000);
    }

    @Test
    public void versionOneDatabaseMigratesToFiveKeepingRows() {
        // The file is made under the name Db opens, so the first getDao below finds a version 1
        // file and migrates it.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("db_wallpaper");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // In version 1 these two tables have eid, genId, id and type; each gets one row old, 7, 1.
        for (String table : Arrays.asList("favorite_info", "setting_info")) {
            db.execSQL("CREATE TABLE " + table + " (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + " genId TEXT NOT NULL, id INTEGER NOT NULL, type INTEGER NOT NULL)");
            db.execSQL("INSERT INTO " + table + " (genId, id, type) VALUES (?, ?, ?)", new Object[]{"old", 7, 1});
        }
        // These two tables have no id column in version 1; each gets one row old with type 2.
        for (String table : Arrays.asList("download_info", "watch_video_info")) {
            db.execSQL("CREATE TABLE " + table + " (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + " genId TEXT NOT NULL, type INTEGER NOT NULL)");
            db.execSQL("INSERT INTO " + table + " (genId, type) VALUES (?, ?)", new Object[]{"old", 2});
        }
        // Marking the file version 1 makes Db run its migrations when it opens it.
        db.setVersion(1);
        db.close();

        AppDao dao = Db.Companion.getDao();
        // Equality holds only if the migrated rows keep eid 1 and their values and the added
        // columns take defaults: empty text and zeros, with scene 1 for the setting.
        assertEquals(new FavoriteInfo(1, "old", 7, 1, "", 0), dao.getFavoriteByGenId("old"));
        assertEquals(new SettingInfo(1, "old", 7, 1, "", 1, 0, 0), dao.getSettingById(7));
        assertEquals(new DownloadInfo(1, "old", 2, ""), dao.getDownloadByGenId("old"));
        assertEquals(new WatchVideoInfo(1, "old", 2, ""), dao.getWatchVideoByGenId("old"));
    }

    @Test
    public void executeWithCallbackDeliversOnMainLooperAndNullOnError() throws Exception {
        // execute runs the insert in the background and returns at once, so the loop below retries
        // until the row is seen.
        Db.Companion.execute(dao -> { dao.insertFavorite(new FavoriteInfo(0, "e", 1, 1, "", 0)); return Unit.INSTANCE; });
        AtomicReference<FavoriteInfo> found = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 5000;
        // Each pass queues a lookup, gives the worker 50 ms, then idles the main looper so a
        // posted callback runs; the deadline caps the whole wait at 5 seconds.
        while (found.get() == null && System.currentTimeMillis() < deadline) {
            Db.Companion.executeWithCallback(dao -> dao.getFavoriteByGenId("e"),
                    info -> { found.set(info); looper.set(Looper.myLooper()); return Unit.INSTANCE; });
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1L, found.get().getId());
        // The callback ran on the main looper, not on the worker thread.
        assertEquals(Looper.getMainLooper(), looper.get());

        AtomicReference<Object> failed = new AtomicReference<>();
        // A block that throws must still reach the callback, with null as its result.
        Db.Companion.<Integer>executeWithCallback(dao -> { throw new IllegalStateException(); },
                result -> { failed.set(result == null ? "null" : result); return Unit.INSTANCE; });
        // Shares the deadline set above, so both waits together get 5 seconds.
        while (failed.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("null", failed.get());
    }
}
