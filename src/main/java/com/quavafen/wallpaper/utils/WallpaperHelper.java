package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.obraren.tool.network.NetworkManager;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.OperateResultCallback;
import unnamed.PathResolver;
import unnamed.TryApplyAdListener;

/**
 * Fetches a wallpaper's file from the API host into the cache and sets it: a static image
 * (type 1) as the system wallpaper, a video (type 2) as the live wallpaper of
 * {@link VideoWallpaperService}, which plays the path saved by {@link CachePathHelper#saveCachedPath}.
 */
public class WallpaperHelper {

    public static final int DEFAULT_SCENE = 0;

    private static final WallpaperHelper INSTANCE = new WallpaperHelper();

    /**
     * One worker thread: fetches run one at a time in submission order, so two requests for the
     * same file never write its temp file at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static WallpaperHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Type 2 takes the video path; every other type, unknown ones included, is set as an image.
     * enabled only reaches the image path.
     */
    public void apply(Activity activity, WallPaperSourceBean.RecordsBean bean, boolean enabled, OperateResultCallback callback) {
        if (bean.getType() == 2) {
            applyVideoWallpaper(activity, bean, 1, callback, false, DEFAULT_SCENE);
        } else {
            applyImageWallpaper(activity, bean, enabled, 1, callback, false, DEFAULT_SCENE, 0);
        }
    }

    public void applyImageWallpaper(Activity activity, WallPaperSourceBean.RecordsBean bean, boolean adSwitch, int mode,
                                    OperateResultCallback callback, boolean refetch, int from, int splash) {
        // The download and decode run on the worker; the callback is always posted to the main
        // thread, with false on any failure.
        executor.execute(() -> {
            boolean done = false;
            File file = fetch(bean, refetch);
            if (file != null) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        // An undecodable file or any exception here leaves done false.
                        WallpaperManager.getInstance(activity).setBitmap(bitmap);
                        done = true;
                    }
                } catch (Exception ignored) {
                }
            }
            final boolean result = done;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onResult(result);
                }
            });
        });
    }

    public void applyVideoWallpaper(Activity activity, WallPaperSourceBean.RecordsBean bean, int mode,
                                    OperateResultCallback callback, boolean refetch, int from) {
        executor.execute(() -> {
            File file = fetch(bean, refetch);
            mainHandler.post(() -> {
                // Checked on the main thread because the activity may be destroyed during the
                // download; then no intent starts and the callback gets false.
                boolean done = file != null && !activity.isDestroyed();
                if (done) {
                    // Saved before the picker opens so VideoWallpaperService plays this file.
                    CachePathHelper.saveCachedPath(file.getAbsolutePath());
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(activity, VideoWallpaperService.class));
                    activity.startActivity(intent);
                }
                if (callback != null) {
                    callback.onResult(done);
                }
            });
        });
    }

    /**
     * Fetches the wallpaper's file into the cache (again when refetch) and tells the listener.
     */
    public void tryApply(WallPaperSourceBean.RecordsBean bean, TryApplyAdListener listener, boolean refetch, int scene) {
        // The listener must not be null; it is called on the main thread with either the file or
        // fail.
        executor.execute(() -> {
            File file = fetch(bean, refetch);
            mainHandler.post(() -> {
                if (file != null) {
                    listener.success(bean, file);
                } else {
                    listener.fail();
                }
            });
        });
    }

    private File fetch(WallPaperSourceBean.RecordsBean bean, boolean refetch) {
        if (bean == null || bean.getUrl() == null) {
            return null;
        }
        File dir = new File(CachePathHelper.getInternalCacheDir());
        dir.mkdirs();
        File file = new File(PathResolver.resolver.buildPath(dir.getAbsolutePath(), bean));
        // A non-empty cached file is reused unless refetch is set; an empty one is downloaded
        // again.
        if (file.isFile() && file.length() > 0 && !refetch) {
            return file;
        }
        // Writing into a .part file and renaming it keeps a cut-off download from passing as a
        // cached file at the path above.
        File temp = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(NetworkManager.url(bean.getUrl())).openConnection();
            // Any status other than 200 gives null before the temp file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Null when the rename fails.
            return temp.renameTo(file) ? file : null;
        } catch (Exception e) {
            // Drops the partial download so the next call starts over.
            temp.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
