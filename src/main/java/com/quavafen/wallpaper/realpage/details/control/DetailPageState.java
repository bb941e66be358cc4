/*
 * Runs one ad per request. requestByScene builds an AdWorker through AdWorkerFactory with a
 * listener and loads it, and the listener shows the ad once it has loaded. The listener remembers
 * whether the reward was earned and reports one final result to the ResultCallback, using the
 * codes defined below. requestUnlock is the same flow with the fixed unlock scene.
 */
package com.quavafen.wallpaper.realpage.details.control;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.WallpaperDetailView;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;

import unnamed.ResultCallback;

/**
 * Plays the ads of the detail page: loads the scene's ad, shows it once loaded and reports its
 * end: onComplete when the reward was earned, else onClose; onError when it failed.
 */
public class DetailPageState {

    public static final int CODE_CLOSED = 0;
    public static final int CODE_REWARDED = 1;
    public static final int CODE_FAILED = -1;

    private static final String UNLOCK_SCENE = "wallpaper_unlock";

    private final AppCompatActivity activity;
    private final WallpaperDetailView detailView;
    private AdWorker adWorker;

    public DetailPageState(AppCompatActivity activity, WallpaperDetailView detailView) {
        this.activity = activity;
        this.detailView = detailView;
    }

    public void requestUnlock(WallPaperSourceBean.RecordsBean bean, ResultCallback callback) {
        requestByScene(UNLOCK_SCENE, callback);
    }

    public void requestByScene(String scene, ResultCallback callback) {
        // The worker is stored in the field before load runs, because onAdLoaded reaches it
        // through that field to show the ad.
        adWorker = AdWorkerFactory.createAdWorker(activity, scene, new SimpleAdListener() {
            private boolean rewarded;
            private boolean finished;

            @Override
            public void onAdLoaded() {
                adWorker.show(activity);
            }

            @Override
            public void onRewardFinish() {
                rewarded = true;
            }

            @Override
            public void onAdClosed() {
                // finished lets only the first ending reach the callback. For example, a reward
                // followed by a close gives onComplete(1), a close with no reward gives
                // onClose(0), and a failure reported after either one is ignored.
                if (finished) {
                    return;
                }
                finished = true;
                if (rewarded) {
                    callback.onComplete(CODE_REWARDED);
                } else {
                    callback.onClose(CODE_CLOSED);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                fail();
            }

            @Override
            public void onAdShowFailed() {
                fail();
            }

            private void fail() {
                if (finished) {
                    return;
                }
                finished = true;
                callback.onError(CODE_FAILED);
            }
        });
        adWorker.load();
    }
}
