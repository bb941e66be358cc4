package com.obraren.wallpapersdk.media;

import android.view.Surface;
import android.view.SurfaceHolder;

public abstract class VideoPlayer {
    protected VideoSizeListener sizeListener;
    protected String dataSource;
    protected boolean prepared = false;

    public void setVideoSizeListener(VideoSizeListener listener) {
        sizeListener = listener;
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public abstract boolean isPrepared();

    public abstract void start();

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract void setSurface(Surface surface);

    public abstract void prepare();

    public abstract void reset();

    public abstract void stop();

    public abstract void pause();

    public abstract long getDuration();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }
}
