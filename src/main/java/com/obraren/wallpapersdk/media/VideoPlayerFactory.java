package com.obraren.wallpapersdk.media;

import android.content.Context;

public class VideoPlayerFactory {

    public interface PlayerState {
        int STATE_PREPARED = 2;
        int STATE_STOPPED = 4;
        int STATE_PLAYING = 8;
    }

    public static VideoPlayer create(Context context) {
        return new MediaPlayerVideoPlayer();
    }

    public static VideoPlayer createWithType(int type, Context context) {
        switch (type) {
            case PlayerState.STATE_PREPARED:
            case PlayerState.STATE_STOPPED:
            default:
                return new MediaPlayerVideoPlayer();
        }
    }
}
