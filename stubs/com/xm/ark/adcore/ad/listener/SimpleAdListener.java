// Stand-in for the ad SDK's no-op ad listener (com.xm.ark.adcore.ad.listener.SimpleAdListener).
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;

public class SimpleAdListener implements IAdListener {
    @Override public void onAdLoaded() { }
    @Override public void onAdShowed() { }
    @Override public void onAdFailed(String msg) { }
    @Override public void onAdClosed() { }
    @Override public void onAdClicked() { }
    @Override public void onVideoFinish() { }
    @Override public void onSkippedVideo() { }
    @Override public void onRewardFinish() { }
    @Override public void onStimulateSuccess() { }
    @Override public void onAdShowFailed() { }
}
