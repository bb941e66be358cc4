/*
 * Runs VideoWallpaperService's engine and MediaPlayerVideoPlayer under Robolectric with
 * ShadowMediaPlayer. The player works on a looper thread of its own. Each test finds that looper
 * as the one that did not exist before the surface or player was made. The test then drives it
 * with settle, or lets it run and waits for its thread to end. The first test follows one saved
 * clip through start, loop, pause and release; the second checks that a pause and a stop queued
 * behind release raise no error on the player thread.
 */
package com.obraren.wallpapersdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.obraren.wallpapersdk.media.MediaPlayerVideoPlayer;
import com.quavafen.wallpaper.utils.CachePathHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    /**
     * Looper of the player's own thread, found in each test by comparing the sets of loopers
     * before and after.
     */
    private Looper playerLooper;

    /**
     * Idles the player looper and the main looper in turn, three times, so calls that one posts to
     * the other get run, up to three hops deep.
     */
    private void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(playerLooper).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void enginePlaysLoopsPausesAndReleasesTheSavedVideo() throws Exception {
        String path = "/sdcard/wallpaper/clip.mp4";
        // MediaInfo(1000, 0) registers a 1000 ms clip with no preparation delay for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Keeps each MediaPlayer as it is created, so the engine's player can be inspected later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CachePathHelper.saveCachedPath(path);

        WallpaperService.Engine engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        // Snapshot of the loopers before the surface exists; the one added by onSurfaceCreated is
        // the player's.
        Set<Looper> loopers = new HashSet<>(ShadowLooper.getAllLoopers());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        playerLooper = ShadowLooper.getAllLoopers().stream().filter(l -> !loopers.contains(l)).findFirst().get();
        engine.onVisibilityChanged(true);
        settle();
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(State.STARTED, player.getState());

        // at the end of the clip it starts over
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Advancing 1500 ms goes past the end of the 1000 ms clip, so completion has fired, and
        // the player must be started again.
        settle();
        assertEquals(State.STARTED, player.getState());

        engine.onVisibilityChanged(false);
        settle();
        assertEquals(State.PAUSED, player.getState());

        // Destroying the engine releases the player and ends its looper thread, which is checked
        // below with a five-second join.
        engine.onDestroy();
        // the player's thread ends with it
        playerLooper.getThread().join(5000);
        assertFalse(playerLooper.getThread().isAlive());
        assertEquals(State.END, player.getState());
    }

    @Test
    public void pauseAndStopQueuedAfterReleaseAreIgnored() throws Exception {
        // EMULATE makes the shadow behave like a real player when a call comes in the wrong state,
        // so a pause or stop reaching a released player would show up as an error.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        Set<Looper> loopers = new HashSet<>(ShadowLooper.getAllLoopers());
        MediaPlayerVideoPlayer player = new MediaPlayerVideoPlayer();
        playerLooper = ShadowLooper.getAllLoopers().stream().filter(l -> !loopers.contains(l)).findFirst().get();
        List<Throwable> errors = new ArrayList<>();
        // Anything thrown on the player thread is collected here instead of being lost.
        playerLooper.getThread().setUncaughtExceptionHandler((thread, e) -> errors.add(e));
        // the player's thread is held until all three calls are queued
        CountDownLatch queued = new CountDownLatch(1);
        // Blocks the player thread until the latch opens, so release, pause and stop all wait in
        // its queue and then run in that order.
        new Handler(playerLooper).post(() -> {
            try {
                queued.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        player.release();
        player.pause();
        player.stop();
        queued.countDown();
        // The thread ends after release, so joining it also waits for the two calls queued behind
        // it.
        playerLooper.getThread().join(5000);
        assertFalse(playerLooper.getThread().isAlive());
        assertEquals(new ArrayList<Throwable>(), errors);
    }
}
