/*
 * Runs ChosenViewModel and WallpaperOperateModel against the API server that the class starts
 * once. Answers arrive from other threads, so the helpers pump the main looper in 10 ms steps, up
 * to 500 rounds, until a LiveData holds a value or a list gets an entry. The tests check banner
 * and collection data parsed from the server's answers, a 404 delivered to onFailure on the main
 * thread, and an empty banner list once the server is stopped.
 */
package com.quavafen.wallpaper.realpage.chosen.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.wallpaper.bean.CollectionBean;
import com.quavafen.wallpaper.bean.HomePosterBean;
import com.quavafen.wallpaper.model.WallpaperOperateModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wallpaperapi.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ChosenViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void bannersAndCollectionsComeFromTheApi() {
        ChosenViewModel vm = new ChosenViewModel();
        vm.getBanner();
        vm.getCollection();

        List<HomePosterBean> banners = await(vm.getBanners());
        assertEquals(3, banners.size());
        assertEquals("files/w105.png", banners.get(0).getImage());
        List<CollectionBean> collections = await(vm.getCollections());
        assertEquals(4, collections.size());
        assertEquals(9, collections.get(0).getId());
        assertEquals("files/w102.png", collections.get(0).getCover());
    }

    @Test
    public void failingRequestsReachOnFailure() throws Exception {
        List<String> codes = new ArrayList<>();
        // The server knows no wallpaper 999, so the request fails with code 404.
        WallpaperOperateModel.INSTANCE.updateState(999, 1, "u1", true, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                codes.add("ok");
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures must arrive on the main thread; if this assertion fails, idle()
                // rethrows the failure into the test.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                codes.add(code);
            }
        });
        // Waits until the callback has added its code; if it never does, get(0) fails.
        await(codes);
        assertEquals("404", codes.get(0));

        // With the server stopped the banner request fails, and the view model still posts a list,
        // an empty one, rather than nothing.
        ApiServer.stop();
        try {
            ChosenViewModel vm = new ChosenViewModel();
            vm.getBanner();
            assertEquals(0, await(vm.getBanners()).size());
        } finally {
            // Restarted in finally so later tests, and stopServer, find it running.
            ApiServer.startForApp();
        }
    }

    /**
     * Returns as soon as a value is posted; after 500 rounds with no value, assertNotNull fails.
     */
    private static <T> T await(LiveData<T> data) {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            idle();
        }
        assertNotNull(data.getValue());
        return data.getValue();
    }

    /**
     * Gives up silently after 500 rounds and leaves any failure to the caller's own checks.
     */
    private static void await(List<?> list) {
        for (int i = 0; i < 500 && list.isEmpty(); i++) {
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
