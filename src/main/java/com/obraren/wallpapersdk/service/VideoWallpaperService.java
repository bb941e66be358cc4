/*
 * Each engine owns at most one VideoPlayer, tied to its surface: onSurfaceCreated builds and
 * prepares one, onVisibilityChanged starts or pauses it, and losing the surface or the engine
 * releases it and clears the field. The video path is read each time a surface is created, so a
 * newly saved path takes effect on the next surface.
 */
package com.obraren.wallpapersdk.service;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.obraren.wallpapersdk.media.VideoPlayer;
import com.obraren.wallpapersdk.media.VideoPlayerFactory;
import com.quavafen.wallpaper.utils.CachePathHelper;

/**
 * The video live wallpaper: each engine plays the chosen video (the path saved by
 * CachePathHelper.saveCachedPath) muted on its surface, over and over, pausing while hidden.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private VideoPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Releases any player left from an earlier surface before making a new one, so two
            // players never hold the engine at once.
            release();
            player = VideoPlayerFactory.create(VideoWallpaperService.this);
            player.setSurface(holder.getSurface());
            player.setVolume(0f, 0f);
            player.setDataSource(CachePathHelper.getSavedPath());
            player.prepare();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Visibility can change while no surface exists; with no player there is nothing to
            // start or pause.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player is released before this callback returns, since the surface is no longer
            // valid afterwards.
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            release();
            super.onDestroy();
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
