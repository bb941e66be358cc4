/*
 * Exercises WallpaperController, WallpaperActionPresenter, PermissionHelper and AdWorkerFactory
 * from a plain AppCompatActivity, with the API server started once for the class. setUp makes a
 * new activity and controller for each test. record builds a wallpaper entry whose url is a file
 * path on the server, and await pumps the main looper until a condition holds.
 * answerPermissionPage plays the user's part on PermissionHelperActivity. The tests follow a
 * failed download, still and live wallpapers, the permission and guide flow, the unlock and
 * download dialogs, the settings shortcut and the ad worker's listener.
 */
package com.quavafen.wallpaper.realpage.details.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.permission.PermissionHelperActivity;
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog;
import com.quavafen.wallpaper.realpage.dialog.NormalDialog;
import com.quavafen.wallpaper.utils.CachePathHelper;
import com.quavafen.wallpaper.utils.PermissionHelper;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.ext.AdWorkerExt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ResultCallback;
import wallpaperapi.ApiServer;

/**
 * The wallpaper actions, run from a plain AppCompatActivity standing for the detail
 * page, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActionsTest {

    // The storage permission's name is a hidden string: blank in this build.
    private static final String STORAGE = "";

    /**
     * A fresh activity and controller are made before every test.
     */
    private AppCompatActivity activity;
    private WallpaperController controller;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Before
    public void setUp() {
        // utilcode's own start-up provider is not in the manifest here; it tracks the top activity.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        controller = new WallpaperController(activity);
        controller.init(0L, 1, 0, 1);
    }

    /**
     * The tests use type 1 with image files and type 2 with the video file; the url is a relative
     * path under files/.
     */
    private static WallPaperSourceBean.RecordsBean record(int id, int type, String file) {
        WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
        bean.setId(id);
        bean.setType(type);
        bean.setSourceId("s" + id);
        bean.setUrl("files/" + file);
        return bean;
    }

    /**
     * Idles the main looper, checks the condition, then sleeps 20 ms, for up to ten seconds;
     * checking after each idle lets it see results posted back from network threads.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * A wallpaper counts as set once the shadow WallpaperManager holds a system bitmap.
     */
    private static boolean wallpaperSet() {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
                .getBitmap(WallpaperManager.FLAG_SYSTEM) != null;
    }

    /**
     * Idles after the click, so the dialog's handlers and anything they post have run before the
     * test looks.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the permission page that the last step opened from {@code from}. */
    private static PermissionHelperActivity answerPermissionPage(Activity from, boolean grant) {
        // The page must be the next activity started from the given one; in the chained
        // storage-then-location case, that is the previous permission page.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("the permission page was opened", intent);
        assertEquals(PermissionHelperActivity.class.getName(), intent.getComponent().getClassName());
        PermissionHelperActivity page = Robolectric.buildActivity(PermissionHelperActivity.class, intent).setup().get();
        // Drops the intent the page started for the system request, so the queue holds only later
        // starts.
        shadowOf(page).getNextStartedActivity(); // the system's permission request
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result is delivered by hand as the system would deliver it, then the main looper
        // runs whatever the page posts.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void downloadStateFailureToastsAndSkipsCallback() throws Exception {
        // The server answers a wallpaper it does not hold with an error code.
        boolean[] called = new boolean[1];
        controller.downloadWallpaper(record(999, 1, "none.png"), true, result -> called[0] = true);
        // The toast shows the failure was handled, and the callback flag must still be false.
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(called[0]);
    }

    @Test
    public void showWallpaperSetsImageThroughWallpaperManager() throws Exception {
        controller.showWallpaper(record(101, 1, "w101.png"));
        await(WallpaperActionsTest::wallpaperSet);
    }

    @Test
    public void applyWallpaperHandsVideoToLiveWallpaperService() throws Exception {
        controller.applyWallpaper(record(201, 2, "v201.mp4"));
        Intent[] started = new Intent[1];
        // The intent is kept from inside the condition, because getNextStartedActivity removes it
        // from the queue.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started[0].getAction());
        // The live wallpaper picker must point at VideoWallpaperService.
        ComponentName service = started[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
        // The downloaded video is on disk, and its path is stored where the service reads it.
        File video = new File(CachePathHelper.getSavedPath());
        assertTrue(video.isFile() && video.length() > 0);
    }

    @Test
    public void grantedPermissionFetchesFileAndOpensAskDialog() throws Exception {
        // With the permission granted up front, no permission page opens and the flow goes on to
        // fetch the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        controller.startWithWallpaper(record(102, 1, "w102.png"));
        await(() -> ShadowDialog.getLatestDialog() instanceof AdAskDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deniedPermissionShowsGuideThenLaterCallsSkipTheRequest() throws Exception {
        controller.startWithWallpaper(record(103, 1, "w103.png"));
        // The user denies on the permission page, after which a guide dialog is showing.
        answerPermissionPage(activity, false);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof NormalDialog && guide.isShowing());

        // A second attempt after a denial opens no permission page and shows a new guide dialog
        // instead.
        controller.ensurePermissionThenShow();
        assertNull("asked only once", shadowOf(activity).getNextStartedActivity());
        assertNotSame(guide, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalDialog);
    }

    @Test
    public void storageThenLocationReportsTheStorageAnswer() throws Exception {
        List<String> answers = new ArrayList<>();
        PermissionHelper.requestStorageAndLocation(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        });
        // The first page asks for storage; after the denial nothing is reported yet, because
        // location is asked next from that page.
        PermissionHelperActivity storagePage = answerPermissionPage(activity, false);
        assertTrue(answers.isEmpty());
        // Location is granted, yet the callback gets the earlier storage denial, exactly once.
        answerPermissionPage(storagePage, true);
        assertEquals(java.util.Collections.singletonList("denied"), answers);
    }

    @Test
    public void vipOrAdConfirmUnlocksThroughAdThenShows() throws Exception {
        WallPaperSourceBean.RecordsBean bean = record(104, 1, "w104.png");
        // Sets the wallpaper that the dialog's confirm action works on.
        controller.setCurrentWallpaper(bean);
        new WallpaperActionPresenter(activity, 1).showVipOrAdDialog(controller, new DetailPageState(activity, null), bean);
        // Confirming unlocks through the ad and then sets the wallpaper, which await waits for.
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm);
        await(WallpaperActionsTest::wallpaperSet);
    }

    @Test
    public void vipOrAdUnlockFailureTakesTheProgressAway() {
        WallPaperSourceBean.RecordsBean bean = record(106, 1, "w106.png");
        // requestUnlock fails at once, so the failure path runs inside the click.
        DetailPageState failing = new DetailPageState(activity, null) {
            @Override
            public void requestUnlock(WallPaperSourceBean.RecordsBean wallpaper, ResultCallback callback) {
                callback.onError(CODE_FAILED);
            }
        };
        new WallpaperActionPresenter(activity, 1).showVipOrAdDialog(controller, failing, bean);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm);
        // The latest dialog, the progress shown during the unlock, is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadConfirmPlaysAdThenAsksPermission() throws Exception {
        WallPaperSourceBean.RecordsBean bean = record(105, 1, "w105.png");
        controller.setCurrentWallpaper(bean);
        new WallpaperActionPresenter(activity, 1).showDownloadDialog(controller, new DetailPageState(activity, null), bean);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm);
        // After the ad the download asks for permission, so the permission page is the next
        // started activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionHelperActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void permissionConfirmOpensAppSettings() {
        new WallpaperActionPresenter(activity, 1).showPermissionDialog();
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm);
        // The settings page is opened for a result with request code 666 and a package uri for
        // this app.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(666, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
    }

    @Test
    public void adWorkerFactoryPassesListenerOnAndTakesBannerContainer() {
        List<String> events = new ArrayList<>();
        // The listener passed in must receive the worker's events; a plain FrameLayout serves as
        // the banner container.
        AdWorkerExt worker = AdWorkerFactory.createBannerAdExt(activity, new FrameLayout(activity), "scene", new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        worker.load();
        worker.show(activity);
        // load and show produce loaded, showed and closed in that order, all before show returns.
        assertEquals(java.util.Arrays.asList("loaded", "showed", "closed"), events);
    }
}
